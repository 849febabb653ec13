/*
 * VIP purchase screen. It lists VIP plans, requires a selection before paying, and opens a
 * pay-type dialog through the static `openPayTypes`, which `RechargeMoneyFragment` also uses. The
 * static `orderPlaced` flag lets other code ask this screen to show a payment tips dialog the next
 * time it resumes. The pay button text and enabled state follow `price`.
 */
package com.ralrenia.cache.ui.page.vip;

import android.os.Bundle;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.dialog.VipPayTipsDialog;
import com.ralrenia.cache.utils.*;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import java.util.ArrayList;
import app.dialogs.*;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
@Route(path = "/pay/myVip")
public class MyVipActivity extends BaseActivity {
	/**
	 * One-shot flag: when set, `onResume` clears it and shows `VipPayTipsDialog` once.
	 */
	public static boolean orderPlaced;
	public BaseQuickAdapter<VipItem, BaseViewHolder> adapter;
	/**
	 * Index of the chosen plan, or -1 while nothing is chosen. The pay click checks it before
	 * indexing the data.
	 */
	public int selectedPosition = -1;
	/**
	 * Stays null until a price is set, and while null `updatePayView` disables the pay button and
	 * shows the choose prompt.
	 */
	public String price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_vip);
		onClick(R.id.iv_back, new TaggedClickListener(24, this));
		adapter = ListPages.rows(R.layout.item_vip, (BaseViewHolder helper, VipItem item) -> {
			helper.setText(R.id.tv_name, item.getTitle());
			helper.setText(R.id.tv_vip_price, "¥" + item.getPrice());
			helper.getView(R.id.ll_item).setSelected(item.getChecked());
		});
		adapter.setOnItemClickListener(new MultiClickListener(6, this));
		ListPages.bind(findViewById(R.id.rv_list), 1, adapter);
		onClick(R.id.tv_pay, v -> {
			// A negative index means no plan is chosen, so the user gets a toast and no request is
			// sent.
			if (selectedPosition < 0) {
				ToastUtils.show(this, R.string.vip_choose);
				return;
			}
			VipItem item = adapter.getData().get(selectedPosition);
			openPayTypes(this, item.getId(), item.getTitle(), price, getString(R.string.vip_pay_tip));
		});
		ApiService.get().getVipItems().compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, true, (ArrayList<VipItem> items) -> adapter.setNewData(items)));
		updatePayView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (orderPlaced) {
			// Cleared before the dialog is shown, so each placed order produces the tips dialog
			// only once.
			orderPlaced = false;
			new VipPayTipsDialog(this).show();
		}
	}

	public void selectVipType(int type) {
		// Type 2 picks the super VIP description, and any other value the normal one.
		setText(R.id.tv_vip_desc, type == 2 ? R.string.vip_desc_super : R.string.vip_desc_normal);
	}

	public void updatePayView() {
		TextView pay = findViewById(R.id.tv_pay);
		pay.setEnabled(price != null);
		pay.setText(price == null ? getString(R.string.vip_choose) : getString(R.string.vip_pay_now, price));
	}

	/**
	 * Fetches the pay types for the goods id and, on success, shows a `PayTypeDialog` filled with
	 * the goods data, the returned types and the optional tip. Failures are left to `OnAnswer` and
	 * the transformer.
	 */
	public static void openPayTypes(RxAppCompatActivity activity, String goodsId, String goodsName, String price, String tip) {
		ApiService.get().getPayTypes(goodsId).compose(new AccountResultCallback(activity)).subscribe(OnAnswer.of(activity, true, (ArrayList<RechargeListData> types) -> {
			PayTypeDialog dialog = new PayTypeDialog("", goodsId, goodsName, price);
			dialog.vipId = goodsId;
			dialog.rechargeList = types;
			dialog.tip = tip;
			dialog.show(activity.getSupportFragmentManager(), "payTypeDialog");
		}));
	}
}
