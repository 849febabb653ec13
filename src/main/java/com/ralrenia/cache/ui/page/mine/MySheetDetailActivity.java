/*
 * Lists the movies in one collection folder, chosen by the "id" extra, as a paged, refreshable
 * list. refresh resets page to 1, and load then requests that page for folderId. Load-more
 * increments page before loading. Tapping a row opens the player route with that movie's mid.
 */
package com.ralrenia.cache.ui.page.mine;

import android.content.Intent;
import android.os.Bundle;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.HistoryMvListAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import dialog.ActionDialog;
import network.ApiService;
import router.RouteNavigator;
import com.ralrenia.cache.ui.fragment.PagedListFragment;

@Route(path = "/my/myCollectMovie")
public class MySheetDetailActivity extends BaseActivity {
	/**
	 * The adapter is created with the activity, so it exists even when onCreate returns early.
	 */
	private final HistoryMvListAdapter adapter = new HistoryMvListAdapter();
	private SmartRefreshLayout refreshLayout;
	private String folderId;
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_sheet_detail);
		folderId = getIntent().getStringExtra("id");
		// Without a folder id, the screen opens the folder list and closes. It returns before any
		// wiring, since load needs folderId.
		if (folderId == null) {
			startActivity(new Intent(this, MySheetFolderActivity.class));
			finish();
			return;
		}
		setText(R.id.tv_title, getIntent().getStringExtra("title"));
		onClick(R.id.iv_refresh, new ClickDispatcher(24, this));
		onClick(R.id.iv_more, v -> {
			// A one-element array lets the callback reach the dialog that is still being built,
			// because a lambda can capture only effectively final locals.
			ActionDialog[] more = new ActionDialog[1];
			more[0] = new ActionDialog(this, (code, text) -> {
				more[0].dismiss();
				// Any chosen action closes the dialog and reloads from page 1. The code and text
				// it receives are not used here.
				refresh();
			});
			more[0].show();
		});
		ListPages.bind(findViewById(R.id.recyclerView), 1, adapter);
		adapter.setOnItemClickListener((a, v, position) -> RouteNavigator.navigate("/movie/player", "movieId", adapter.getItem(position).getMid()));
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> refresh());
		refreshLayout.setOnLoadMoreListener(layout -> {
			// The page advances before the request, so page names the page being loaded. For
			// example, after pages 1 and 2, the next load-more asks for 3.
			page++;
			load();
		});
		refresh();
	}

	public void refresh() {
		page = 1;
		load();
	}

	private void load() {
		PagedListFragment.load(this, ApiService.get().getFolderMovies(folderId, page), adapter, refreshLayout, page);
	}
}
