/*
 * Lists game wallet records in a pull-to-refresh list, with one row per record. The adapter is
 * built by ListPages.rows and bound as a single-column vertical list. requestData asks for the
 * page held in page, and pull-to-refresh resets that value to 1 before reloading.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.WalletRecord;
import com.ralrenia.cache.ui.page.main.RefreshLoadListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import network.ApiService;
import com.ralrenia.cache.ui.fragment.PagedListFragment;
public class GameWalletHistoryActivity extends BaseActivity {
	public int page = 1;
	public SmartRefreshLayout refreshLayout;
	public BaseQuickAdapter<WalletRecord, BaseViewHolder> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_wallet_history);
		// Each row binds its title, amount and creation time text straight from the record's
		// getters, with no formatting.
		adapter = ListPages.rows(R.layout.item_wallet_record, (BaseViewHolder helper, WalletRecord item) -> {
			helper.setText(R.id.tv_title, item.getTitle());
			helper.setText(R.id.tv_amount, item.getAmount());
			helper.setText(R.id.tv_time, item.getCreate_time());
		});
		ListPages.bind(findViewById(R.id.rv_list), 1, adapter);
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			requestData();
		});
		refreshLayout.setOnLoadMoreListener(new RefreshLoadListener(this, 2));
		requestData();
	}

	public void requestData() {
		PagedListFragment.load(this, ApiService.get().getWalletHistory(page), adapter, refreshLayout, page);
	}
}
