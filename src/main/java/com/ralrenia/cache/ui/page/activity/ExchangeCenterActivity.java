package com.ralrenia.cache.ui.page.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import network.*;
/** The exchange records of the points mall, paged. */
public class ExchangeCenterActivity extends BaseActivity {
	private int page = 1;
	private SmartRefreshLayout refreshLayout;
	private final BaseQuickAdapter<ExchangeRecord, BaseViewHolder> adapter = RecordRows.adapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_list);
		findViewById(R.id.iv_back).setOnClickListener(new TaggedClickListener(12, this));
		RecyclerView recyclerView = findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter.bindToRecyclerView(recyclerView);
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			load();
		});
		refreshLayout.setOnLoadMoreListener(layout -> {
			page++;
			load();
		});
		load();
	}

	private void load() {
		int requested = page;
		ApiService.get().getExchangeRecords(requested).compose(new AccountResultCallback(this))
				.subscribe(new ActivityObserver<ListEntity<ExchangeRecord>>(this, false) {
					@Override
					public void onHandleSuccess(ListEntity<ExchangeRecord> data) {
						ListPages.fill(adapter, refreshLayout, requested, data);
					}
				});
	}
}
