package com.ralrenia.cache.ui.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.*;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.HistoryMvListAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import dialog.ActionDialog;
import network.ApiService;
import router.RouteNavigator;

/** The movies of one collect folder (extras "id", "title"), paged; a tap plays the movie. */
@Route(path = "/my/myCollectMovie")
public class MySheetDetailActivity extends BaseActivity {
	private final HistoryMvListAdapter adapter = new HistoryMvListAdapter();
	private SmartRefreshLayout refreshLayout;
	private String folderId;
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_sheet_detail);
		folderId = getIntent().getStringExtra("id");
		if (folderId == null) {
			startActivity(new Intent(this, MySheetFolderActivity.class));
			finish();
			return;
		}
		((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		findViewById(R.id.iv_refresh).setOnClickListener(new ClickDispatcher(24, this));
		findViewById(R.id.iv_more).setOnClickListener(v -> {
			ActionDialog[] more = new ActionDialog[1];
			more[0] = new ActionDialog(this, (code, text) -> {
				more[0].dismiss();
				refresh();
			});
			more[0].show();
		});
		RecyclerView recyclerView = findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter.bindToRecyclerView(recyclerView);
		adapter.setOnItemClickListener((a, v, position) -> RouteNavigator.navigate("/movie/player", "movieId", adapter.getItem(position).getMid()));
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> refresh());
		refreshLayout.setOnLoadMoreListener(layout -> {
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
		ApiService.get().getFolderMovies(folderId, page).compose(new AccountResultCallback(this)).subscribe(ListPages.into(this, adapter, refreshLayout, page));
	}
}
