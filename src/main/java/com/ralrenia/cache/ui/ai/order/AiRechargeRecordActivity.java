package com.ralrenia.cache.ui.ai.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.*;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.AiRechargeRecord;
import com.ralrenia.cache.ui.fragment.PagedListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import network.ApiService;
/** The user's AI points recharge orders, paged. */
@Route(path = "/ai/place/rechargeRecord")
public class AiRechargeRecordActivity extends BaseActivity {
	public BaseQuickAdapter<AiRechargeRecord, BaseViewHolder> adapter;
	public int page = 1;
	private SmartRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_wallet_history);
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		((TextView) findViewById(R.id.tv_title)).setText(R.string.ai_recharge_record);
		adapter = new BaseQuickAdapter<AiRechargeRecord, BaseViewHolder>(R.layout.item_wallet_record, new ArrayList<>()) {
			@Override
			protected void convert(BaseViewHolder helper, AiRechargeRecord item) {
				helper.setText(R.id.tv_title, item.getTitle() + "  ¥" + item.getPrice()).setText(R.id.tv_amount, item.getStatus()).setText(R.id.tv_time, item.getCreate_time());
			}
		};
		RecyclerView list = findViewById(R.id.rv_list);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> loadData(page = 1));
		refreshLayout.setOnLoadMoreListener(layout -> loadData(++page));
		loadData(page);
	}

	private void loadData(int requested) {
		PagedListFragment.load(this, ApiService.get().getAiRechargeRecords(requested), adapter, refreshLayout, requested);
	}
}
