/*
 * Lets the user pick an AI recharge package and start payment. onCreate loads the "ai" packages
 * into an adapter whose rows forward taps to a DispatchingListener. selectRechargeItem checks one
 * item and keeps it in selected. pay shows the points and, when a package is selected, opens the
 * payment choices through MyVipActivity.openPayTypes.
 */
package com.ralrenia.cache.ui.ai.place;

import android.content.*;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.ralrenia.cache.ui.page.vip.MyVipActivity;
import com.ralrenia.cache.utils.*;
import java.util.ArrayList;

import adapter.OnItemSelectedListener;
import app.dialogs.ClickDispatcher;
import network.*;
import router.RouteNavigator;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.ralrenia.cache.ui.page.mine.OnAnswer;

@Route(path = "/ai/place/rechargeCenter")
public class AiRechargeCenter extends BaseActivity {
	public BaseQuickAdapter<RechargeItem, BaseViewHolder> adapter;
	public RechargeItem selected;

	public static void start(Context context) {
		context.startActivity(new Intent(context, AiRechargeCenter.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ai_recharge_center);
		OnItemSelectedListener listener = new DispatchingListener(13, this);
		adapter = ListPages.rows(R.layout.item_recharge_money, (BaseViewHolder helper, RechargeItem item) -> {
			helper.setText(R.id.tv_name, item.getTitle());
			helper.setText(R.id.tv_price, "¥" + item.getPrice());
			helper.getView(R.id.ll_item).setSelected(item.getChecked());
			// The position is read from the holder at click time rather than captured at bind, so
			// it stays right after the list changes.
			helper.itemView.setOnClickListener(v -> listener.onGameItemSelected(helper.getAdapterPosition(), item));
		});
		ListPages.bind(findViewById(R.id.rv_list), 2, adapter);
		onClick(R.id.tv_pay, new ClickDispatcher(13, this));
		onClick(R.id.tv_record, v -> RouteNavigator.navigate("/ai/place/rechargeRecord"));
		ApiService.get().getRechargeItems("ai").compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, true, (ArrayList<RechargeItem> items) -> adapter.setNewData(items)));
	}

	/**
	 * Checks exactly the given item by reference and unchecks all others, then redraws every row
	 * so ll_item's selected state follows. An item not in the list unchecks all rows but is still
	 * stored.
	 */
	public void selectRechargeItem(RechargeItem item) {
		for (RechargeItem each : adapter.getData()) {
			each.setChecked(each == item);
		}
		selected = item;
		adapter.notifyDataSetChanged();
	}

	/**
	 * The points label is updated first, even with no package chosen; without a selection only a
	 * prompt shows and no payment screen opens.
	 */
	public void pay(OpenAIConfigBean config) {
		setText(R.id.tv_points, getString(R.string.ai_points, config.getPoints()));
		if (selected == null) {
			ToastUtils.show(this, R.string.recharge_choose_amount);
			return;
		}
		MyVipActivity.openPayTypes(this, selected.getId(), selected.getTitle(), selected.getPrice(), getString(R.string.ai_points, config.getPoints()));
	}
}
