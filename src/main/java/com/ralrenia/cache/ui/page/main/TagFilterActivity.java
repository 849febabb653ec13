/*
 * Shows the movies for a set of tag ids in a two-column grid with pull-to-refresh and load-more,
 * and opens the player when a movie is tapped. The title and ids come from intent extras read
 * through titleExtra and idsExtra, which subclasses override to use other keys. loadData fetches
 * the page held in page, and TagFilterListener, built with this activity, is the refresh and
 * load-more listener.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.*;
import network.*;
import router.RouteNavigator;

public class TagFilterActivity extends BaseActivity {
	/**
	 * Page 1 replaces the list with the result; any higher page appends to it.
	 */
	public int page = 1;
	public final MovieAdapter adapter = new MovieAdapter();
	protected String tagIds;

	/**
	 * Read once in onCreate; override this and idsExtra to change the intent keys without changing
	 * the screen.
	 */
	protected String titleExtra() {
		return getIntent().getStringExtra("tag");
	}

	protected String idsExtra() {
		return getIntent().getStringExtra("tag_id");
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_tag_movies);
		tagIds = idsExtra();
		((TextView) findViewById(R.id.tvTitle)).setText(titleExtra());
		findViewById(R.id.btnBack).setOnClickListener(v -> finish());
		RecyclerView rvMovies = findViewById(R.id.rvMovies);
		rvMovies.setLayoutManager(new GridLayoutManager(this, 2));
		adapter.bindToRecyclerView(rvMovies);
		adapter.setOnItemClickListener((quickAdapter, view, position) -> {
			Movies movie = adapter.getItem(position);
			if (movie != null) {
				RouteNavigator.navigate("/movie/player", "movieId", movie.getId());
			}
		});
		((SmartRefreshLayout) findViewById(R.id.mRefresh)).setOnRefreshLoadMoreListener(new TagFilterListener(this));
		loadData();
	}

	public void loadData() {
		ApiService.get().getTagMovies(tagIds, page).compose(new AccountResultCallback(this))
				.subscribe(new ActivityObserver<ListEntity<Movies>>(this, false) {
					@Override
					public void onHandleSuccess(ListEntity<Movies> data) {
						SmartRefreshLayout refreshLayout = findViewById(R.id.mRefresh);
						// A null response or a null list is treated as empty, so page 1 shows the
						// empty view and later pages add nothing.
						List<Movies> list = data == null || data.getList() == null ? new ArrayList<>() : data.getList();
						refreshLayout.finishRefresh();
						refreshLayout.finishLoadMore();
						if (page == 1) {
							adapter.setNewData(list);
							if (list.isEmpty()) {
								adapter.setEmptyView(R.layout.empty_activity_two, findViewById(R.id.rvMovies));
							}
						} else {
							adapter.addData(list);
						}
						// A page with fewer than 12 items turns load-more off, for example 7
						// items; exactly 12 keeps it on, even when the server has nothing left.
						refreshLayout.setNoMoreData(list.size() < 12);
					}

					@Override
					public void onHandleError(String msg) {
						SmartRefreshLayout refreshLayout = findViewById(R.id.mRefresh);
						// Passing false marks both the refresh and the load-more as failed; page
						// is not changed here.
						refreshLayout.finishRefresh(false);
						refreshLayout.finishLoadMore(false);
						super.onHandleError(msg);
					}
				});
	}
}
