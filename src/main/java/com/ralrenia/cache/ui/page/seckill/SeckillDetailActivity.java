/*
 * Detail screen for one seckill deal, opened by route with an "id" extra. `onCreate` loads the
 * deal through `JuhuasuanDetailActivity.loadDetail` on start and on each pull-to-refresh, storing
 * the result in `deal`. Both the buy and remind buttons go to a `ClickDispatcher`, and
 * `handleClick` acts on them only after `deal` has been loaded.
 */
package com.ralrenia.cache.ui.page.seckill;

import android.os.Bundle;
import android.view.View;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.DealItem;
import com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanDetailActivity;
import com.ralrenia.cache.utils.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
@Route(path = "/deal/seckillDetail")
public class SeckillDetailActivity extends BaseActivity {
	/**
	 * Deal id taken from the launching intent, and reused for every reload.
	 */
	public String id;
	/**
	 * Null until the first `loadDetail` callback runs. `handleClick` ignores taps while it is
	 * null.
	 */
	public DealItem deal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_detail);
		id = getIntent().getStringExtra("id");
		onClick(R.id.tv_buy, new ClickDispatcher(27, this));
		onClick(R.id.tv_remind, new ClickDispatcher(27, this));
		SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
		// Pull-to-refresh runs the same load as the first open, and the callback replaces `deal`
		// with the fresh copy.
		refreshLayout.setOnRefreshListener(layout -> JuhuasuanDetailActivity.loadDetail(this, id, layout, d -> deal = d));
		JuhuasuanDetailActivity.loadDetail(this, id, refreshLayout, d -> deal = d);
	}

	/**
	 * Chooses the action by view id. Buy starts the purchase for the loaded deal's id. Remind
	 * sends `remindDeal` and, on success, stores the returned deal and sets the toast and the
	 * button label from its reminded flag.
	 */
	public static void handleClick(SeckillDetailActivity activity, View view) {
		// Guards both buttons until the detail has loaded, since every branch below reads
		// `activity.deal`.
		if (activity.deal == null) {
			return;
		}
		if (view.getId() == R.id.tv_buy) {
			JuhuasuanDetailActivity.buy(activity, activity.deal.getId());
		} else if (view.getId() == R.id.tv_remind) {
			ApiService.get().remindDeal(activity.deal.getId()).compose(new AccountResultCallback(activity)).subscribe(OnAnswer.of(activity, true, (DealItem deal) -> {
				activity.deal = deal;
				ToastUtils.show(activity, deal.getReminded() ? R.string.deal_reminded : R.string.deal_remind);
				activity.setText(R.id.tv_remind, deal.getReminded() ? R.string.deal_reminded : R.string.deal_remind);
			}));
		}
	}
}
