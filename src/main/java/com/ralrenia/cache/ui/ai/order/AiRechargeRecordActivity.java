package com.ralrenia.cache.ui.ai.order;

import android.os.Bundle;

import androidx.recyclerview.widget.*;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import network.*;
/** The user's AI points recharge orders, paged. */
@Route(path = "/ai/place/rechargeRecord")
public class AiRechargeRecordActivity extends BaseActivity {
	public static final int PAGE_SIZE = 10;
	public BaseQuickAdapter<AiRechargeRecord, BaseViewHolder> adapter;
	public int page = 1;
	private SmartRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_wallet_history);
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		((android.widget.TextView) findViewById(R.id.tv_title)).setText(R.string.ai_recharge_record);
		adapter = new BaseQuickAdapter<AiRechargeRecord, BaseViewHolder>(R.layout.item_wallet_record, new ArrayList<>()) {
			@Override
			protected void convert(BaseViewHolder helper, AiRechargeRecord item) {
				helper.setText(R.id.tv_title, item.getTitle() + "  ¥" + item.getPrice());
				helper.setText(R.id.tv_amount, item.getStatus());
				helper.setText(R.id.tv_time, item.getCreate_time());
			}
		};
		RecyclerView list = findViewById(R.id.rv_list);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			loadData();
		});
		refreshLayout.setOnLoadMoreListener(layout -> {
			page++;
			loadData();
		});
		loadData();
	}

	private void loadData() {
		int requestPage = page;
		ApiService.get().getAiRechargeRecords(requestPage).compose(new AccountResultCallback(this)).subscribe(new ActivityObserver<ListEntity<AiRechargeRecord>>(this, false) {
			@Override
			public void onHandleSuccess(ListEntity<AiRechargeRecord> data) {
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				if (requestPage == 1) {
					adapter.setNewData(data.getList());
				} else {
					adapter.addData(data.getList());
				}
				refreshLayout.setNoMoreData(data.getList().size() < PAGE_SIZE);
			}

			@Override
			public void onHandleError(String msg) {
				super.onHandleError(msg);
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
			}
		});
	}
}
