/*
 * Generic paged grid: subclasses supply the adapter and the request for a page, and may change the
 * span count or the load-more behavior. onViewCreated builds the grid and listeners and loads page
 * 1. refresh resets page, load-more increments it, and loadData replaces or appends rows. The
 * static load is a separate helper that other screens use for their own adapters.
 */
package com.ralrenia.cache.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.*;
import io.reactivex.Observable;
import network.ActivityObserver;

public abstract class PagedListFragment<T> extends Fragment {
	public int page = 1;
	/**
	 * True while a request is in flight: set before subscribing and cleared on success or error.
	 */
	public boolean isLoading;
	public BaseQuickAdapter<T, BaseViewHolder> adapter;
	protected SmartRefreshLayout refreshLayout;
	protected RecyclerView recyclerView;

	public PagedListFragment() {
		super(R.layout.fragment_star_list);
	}

	protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

	protected abstract Observable<BaseEntity<ListEntity<T>>> request(int page);

	protected int spanCount() {
		return 2;
	}

	protected OnLoadMoreListener loadMoreListener() {
		return layout -> {
			page++;
			loadData();
		};
	}

	/**
	 * Uses no instance state; the page goes to ListPages.into together with the adapter and
	 * refresh layout.
	 */
	public static <T> void load(Activity activity, Observable<BaseEntity<ListEntity<T>>> request, BaseQuickAdapter<T, ?> adapter, SmartRefreshLayout refresh, int page) {
		request.compose(new AccountResultCallback(activity)).subscribe(ListPages.into(activity, adapter, refresh, page));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		adapter = createAdapter();
		recyclerView = view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount()));
		adapter.bindToRecyclerView(recyclerView);
		refreshLayout = view.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> refresh());
		refreshLayout.setOnLoadMoreListener(loadMoreListener());
		loadData();
	}

	public void refresh() {
		page = 1;
		loadData();
	}

	public void loadData() {
		FragmentActivity activity = getActivity();
		// Before onViewCreated the adapter is null, so request is never called; a detached
		// fragment likewise loads nothing.
		Observable<BaseEntity<ListEntity<T>>> observable = adapter == null ? null : request(page);
		if (activity == null || observable == null) {
			return;
		}
		isLoading = true;
		observable.compose(new AccountResultCallback(activity)).subscribe(new ActivityObserver<ListEntity<T>>(activity, false) {
			@Override
			public void onHandleSuccess(ListEntity<T> data) {
				isLoading = false;
				// A null response or a null list counts as an empty page.
				List<T> list = data == null || data.getList() == null ? new ArrayList<>() : data.getList();
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				if (page == 1) {
					adapter.setNewData(list);
					// The empty view appears only for an empty first page; an empty later page
					// appends nothing.
					if (list.isEmpty()) {
						adapter.setEmptyView(R.layout.empty_activity_two, recyclerView);
					}
				} else {
					adapter.addData(list);
				}
				// A page with fewer than 12 items marks the end: 12 items keep load-more on, 7
				// items turn it off.
				refreshLayout.setNoMoreData(list.size() < 12);
			}

			@Override
			public void onHandleError(String msg) {
				isLoading = false;
				// Passing false tells the layout the refresh or load failed, and the base observer
				// then handles the message.
				refreshLayout.finishRefresh(false);
				refreshLayout.finishLoadMore(false);
				super.onHandleError(msg);
			}
		});
	}
}
