package com.ralrenia.cache.ui.page.vip;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.*;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.ActionClickListener;
import com.ralrenia.cache.utils.AccountResultCallback;
import java.util.*;
import app.dialogs.MultiClickListener;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
import router.RouteNavigator;
import com.ralrenia.cache.ui.page.mine.ListPages;

/**
 * Gold recharge screen. It loads recharge categories into a horizontal tab list and builds one
 * `RechargeMoneyFragment` per category. `fragments` stays index-aligned with the adapter's items.
 * The first category is checked and shown, and `showFragment` switches by hiding the current
 * fragment and showing or adding the next one in the same container. The wallet gold balance loads
 * on open and again through the refresh icon's listener.
 */
@Route(path = "/pay/rechargeGold")
public class RechargeActivity extends BaseActivity {
	public BaseQuickAdapter<RechargeItem, BaseViewHolder> adapter;
	/**
	 * One fragment per category, in the same order as the adapter items, so position i in the tab
	 * list maps to `fragments.get(i)`.
	 */
	public List<Fragment> fragments = new ArrayList<>();
	public int selectedPosition;
	public String rechargeId;
	/**
	 * Fragment currently visible in the container, or null before the first switch.
	 */
	private Fragment shown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		onClick(R.id.iv_back, new ClickDispatcher(28, this));
		onClick(R.id.iv_wallet_money_refresh, new ActionClickListener(6, this));
		onClick(R.id.tv_open_vip, v -> RouteNavigator.navigate("/pay/myVip"));
		onClick(R.id.tv_deals, v -> RouteNavigator.navigate("/deal/juhuasuan"));
		adapter = ListPages.rows(R.layout.item_recharge_type, (BaseViewHolder helper, RechargeItem item) -> {
			helper.setText(R.id.tv_name, item.getTitle());
			helper.getView(R.id.tv_name).setSelected(item.getChecked());
		});
		adapter.setOnItemClickListener(new MultiClickListener(7, this));
		RecyclerView types = findViewById(R.id.rv_type);
		types.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		types.setAdapter(adapter);
		ApiService.get().getRechargeItems("category").compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, true, (ArrayList<RechargeItem> items) -> {
			// Cleared first so a repeated response does not leave stale fragments out of line with
			// the new items.
			fragments.clear();
			for (RechargeItem item : items) {
				fragments.add(RechargeMoneyFragment.newInstance(item.getId()));
			}
			adapter.setNewData(items);
			// An empty category list leaves the container empty and `rechargeId` null.
			if (!items.isEmpty()) {
				items.get(0).setChecked(true);
				rechargeId = items.get(0).getId();
				showFragment(fragments.get(0));
			}
		}));
		refreshWalletMoney();
	}

	public void refreshWalletMoney() {
		// Passes false where the other calls in this screen pass true.
		ApiService.get().getGameWallet().compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, false, (GameWallet wallet) -> setText(R.id.tv_wallet_money, wallet.getGold())));
	}

	public void onItemSelected(int position) {
		// Only redraws the tabs, so it relies on the checked flags already being set on the items.
		adapter.notifyDataSetChanged();
	}

	public void showFragment(Fragment fragment) {
		// Asking for the fragment already shown is a no-op, which avoids an empty transaction.
		if (fragment == shown) {
			return;
		}
		androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
		if (shown != null) {
			tx.hide(shown);
		}
		// A fragment added earlier is only shown again, so its list and selection survive tab
		// switches.
		if (fragment.isAdded()) {
			tx.show(fragment);
		} else {
			tx.add(R.id.fl_recharge, fragment);
		}
		// Commits synchronously and allows state loss, so `shown` is correct as soon as this
		// returns, even after the activity's state has been saved.
		tx.commitNowAllowingStateLoss();
		shown = fragment;
	}
}
