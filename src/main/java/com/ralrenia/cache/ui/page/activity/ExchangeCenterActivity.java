/*
 * Shows the user's exchange records as a paged list with pull-to-refresh and load-more. The page
 * field is shared by both gestures: refresh resets it to 1, load-more advances it, and load passes
 * the current value to PagedListFragment.load along with the adapter and the refresh layout.
 */
package com.ralrenia.cache.ui.page.activity;

import android.os.Bundle;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.ExchangeRecord;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import network.ApiService;
import com.ralrenia.cache.ui.fragment.PagedListFragment;
public class ExchangeCenterActivity extends BaseActivity {
	private int page = 1;
	private SmartRefreshLayout refreshLayout;
	private final BaseQuickAdapter<ExchangeRecord, BaseViewHolder> adapter = RecordRows.adapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_list);
		onClick(R.id.iv_back, new TaggedClickListener(12, this));
		ListPages.bind(findViewById(R.id.recyclerView), 1, adapter);
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			load();
		});
		refreshLayout.setOnLoadMoreListener(layout -> {
			// Incremented before the request, so the first load-more after the initial load asks
			// for page 2.
			page++;
			load();
		});
		load();
	}

	private void load() {
		PagedListFragment.load(this, ApiService.get().getExchangeRecords(page), adapter, refreshLayout, page);
	}
}
