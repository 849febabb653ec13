/*
 * Shows one deal, whose id comes from the "id" extra, above a list of juhuasuan deals from page 1.
 * loadDetail requests the deal, ends the refresh, reports the deal through DealShown and then
 * fills the title, price, sold and reminder texts. refresh uses that report to store the deal in
 * deal, which the buy button needs. buy requests payment for a deal id and opens the returned url,
 * and the list screen uses it too. Tapping a related deal opens another instance of this route.
 */
package com.ralrenia.cache.ui.page.juhuasuan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.DealAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.dialogs.ItemClickDispatcher;
import navigation.AdNavigator;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
import router.RouteNavigator;
import com.ralrenia.cache.ui.page.mine.ListPages;

@Route(path = "/deal/juhuasuanDetail")
public class JuhuasuanDetailActivity extends BaseActivity {
	public String id;
	public DealItem deal;
	public DealAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_detail);
		id = getIntent().getStringExtra("id");
		onClick(R.id.tv_buy, new ClickDispatcher(14, this));
		// The remind button is hidden on this screen, although loadDetail still sets its text.
		findViewById(R.id.tv_remind).setVisibility(View.GONE);
		adapter = new DealAdapter();
		adapter.setOnItemClickListener(new ItemClickDispatcher(this, 4));
		ListPages.bind(findViewById(R.id.rv_list), 1, adapter);
		SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(new DispatchingListener(1, this));
		// Both requests start here, and the related list is fetched only once, for page 1.
		refresh(this, refreshLayout);
		JuhuasuanActivity.loadDeals(this, "juhuasuan", 1, adapter, refreshLayout);
	}

	public static void refresh(JuhuasuanDetailActivity activity, RefreshLayout layout) {
		loadDetail(activity, activity.id, layout, deal -> activity.deal = deal);
	}

	public static void handleClick(JuhuasuanDetailActivity activity, View view) {
		// Until the detail arrives, deal is null and a tap does nothing.
		if (view.getId() == R.id.tv_buy && activity.deal != null) {
			buy(activity, activity.deal.getId());
		}
	}

	public static void onItemClicked(JuhuasuanDetailActivity activity, BaseQuickAdapter adapter, View view, int position) {
		DealItem item = (DealItem) adapter.getItem(position);
		if (item != null) {
			RouteNavigator.navigate("/deal/juhuasuanDetail", "id", item.getId());
		}
	}

	public static void loadDetail(BaseActivity activity, String id, RefreshLayout layout, DealShown shown) {
		ApiService.get().getDealDetail(id).compose(new AccountResultCallback(activity)).subscribe(new ActivityObserver<DealItem>(activity, false) {
			@Override
			public void onHandleSuccess(DealItem deal) {
				// The refresh is finished on success and also on error, so the spinner stops after
				// either kind of reply.
				layout.finishRefresh();
				shown.onDeal(deal);
				activity.setText(R.id.tv_title, deal.getTitle());
				// The price is shown with a yuan sign before the raw value, so 9.9 becomes "¥9.9".
				activity.setText(R.id.tv_price, "¥" + deal.getPrice());
				activity.setText(R.id.tv_sold, activity.getString(R.string.deal_sold, deal.getSold(), deal.getStock()));
				activity.setText(R.id.tv_remind, deal.getReminded() ? R.string.deal_reminded : R.string.deal_remind);
			}

			@Override
			public void onHandleError(String msg) {
				super.onHandleError(msg);
				layout.finishRefresh();
			}
		});
	}

	public static void buy(Activity activity, String id) {
		ApiService.get().buyDeal(id).compose(new AccountResultCallback(activity)).subscribe(OnAnswer.of(activity, true, (PayResult result) -> AdNavigator.openUrl(activity, result.getUrl())));
	}

	/**
	 * Lets callers of loadDetail receive the deal once it arrives, after the refresh is finished
	 * and before the texts are filled.
	 */
	public interface DealShown {
		void onDeal(DealItem deal);
	}
}
