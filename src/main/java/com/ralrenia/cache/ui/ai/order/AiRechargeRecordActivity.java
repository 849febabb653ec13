/*
 * Shows the AI recharge history as a paged list with pull-to-refresh and load-more. onCreate
 * builds the row adapter, wires the refresh layout and loads page 1. Every load goes through
 * loadData, which hands the request, adapter and refresh layout to PagedListFragment.load, the
 * same helper the message and notice lists use.
 */
package com.ralrenia.cache.ui.ai.order;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.AiRechargeRecord;
import com.ralrenia.cache.ui.fragment.PagedListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import network.ApiService;
import com.ralrenia.cache.ui.page.mine.ListPages;
@Route(path = "/ai/place/rechargeRecord")
public class AiRechargeRecordActivity extends BaseActivity {
	public BaseQuickAdapter<AiRechargeRecord, BaseViewHolder> adapter;
	public int page = 1;
	private SmartRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_wallet_history);
		setText(R.id.tv_title, R.string.ai_recharge_record);
		adapter = ListPages.rows(R.layout.item_wallet_record, (BaseViewHolder helper, AiRechargeRecord item) -> helper.setText(R.id.tv_title, item.getTitle() + "  ¥" + item.getPrice()).setText(R.id.tv_amount, item.getStatus()).setText(R.id.tv_time, item.getCreate_time()));
		ListPages.bind(findViewById(R.id.rv_list), 1, adapter);
		refreshLayout = findViewById(R.id.refreshLayout);
		// A refresh resets page to 1 before requesting it, while load-more bumps page first, so
		// page holds the number last requested; after two load-mores it is 3.
		refreshLayout.setOnRefreshListener(layout -> loadData(page = 1));
		refreshLayout.setOnLoadMoreListener(layout -> loadData(++page));
		loadData(page);
	}

	private void loadData(int requested) {
		PagedListFragment.load(this, ApiService.get().getAiRechargeRecords(requested), adapter, refreshLayout, requested);
	}
}
