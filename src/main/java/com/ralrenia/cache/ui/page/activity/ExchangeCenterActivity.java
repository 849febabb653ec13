package com.ralrenia.cache.ui.page.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.ExchangeRecord;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import network.ApiService;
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
		ApiService.get().getExchangeRecords(page).compose(new AccountResultCallback(this)).subscribe(ListPages.into(this, adapter, refreshLayout, page));
	}
}
