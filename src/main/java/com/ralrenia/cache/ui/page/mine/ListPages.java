/*
 * Shared helpers for paged lists backed by BaseQuickAdapter and SmartRefreshLayout. An adapter
 * made by rows is shown with bind, using a vertical list for one column and a grid otherwise. A
 * page's response then reaches fill, either directly or through the observer made by into. fill
 * replaces the items on page 1 or below, appends them on later pages and updates the refresh
 * layout's end-of-data state.
 */
package com.ralrenia.cache.ui.page.mine;

import android.content.Context;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.bean.ListEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.*;
import network.ActivityObserver;
public final class ListPages {
	private ListPages() {
	}

	/** Fills one row of a list from its item. */
	public interface Row<T> {
		void fill(BaseViewHolder helper, T item);
	}

	/** An adapter whose rows, of the given layout, are filled by row. */
	public static <T> BaseQuickAdapter<T, BaseViewHolder> rows(int layout, Row<T> row) {
		return new BaseQuickAdapter<T, BaseViewHolder>(layout, new ArrayList<>()) {
			@Override
			protected void convert(BaseViewHolder helper, T item) {
				row.fill(helper, item);
			}
		};
	}

	/** Shows the adapter in the list: one column is a vertical list, more a grid. */
	public static RecyclerView bind(RecyclerView list, int columns, RecyclerView.Adapter<?> adapter) {
		list.setLayoutManager(columns == 1 ? new LinearLayoutManager(list.getContext()) : new GridLayoutManager(list.getContext(), columns));
		if (adapter instanceof BaseQuickAdapter) {
			((BaseQuickAdapter<?, ?>) adapter).bindToRecyclerView(list);
		} else {
			list.setAdapter(adapter);
		}
		return list;
	}

	/**
	 * A null response or a null list counts as an empty page. No-more-data is set when the
	 * response is null or the adapter now holds at least total items. For example, with total 25
	 * and 10 items per page, page 3 brings the count to 25 and stops further loading.
	 */
	public static <T> void fill(BaseQuickAdapter<T, ?> adapter, SmartRefreshLayout refresh, int page, ListEntity<T> data) {
		List<T> list = data == null || data.getList() == null ? new ArrayList<>() : data.getList();
		if (page <= 1) {
			adapter.setNewData(list);
		} else {
			adapter.addData(list);
		}
		// Both finish calls run because the same fill serves pull-to-refresh and load-more. The
		// null check lets callers pass no refresh layout.
		if (refresh != null) {
			refresh.finishRefresh();
			refresh.finishLoadMore();
			refresh.setNoMoreData(data == null || adapter.getData().size() >= data.getTotal());
		}
	}

	/**
	 * The page is captured when the observer is made, so each request needs its own observer. On
	 * success the data goes to fill with that page. On error the base handling runs, then both
	 * refresh animations stop.
	 */
	public static <T> ActivityObserver<ListEntity<T>> into(Context context, BaseQuickAdapter<T, ?> adapter, SmartRefreshLayout refresh, int page) {
		return new ActivityObserver<ListEntity<T>>(context, false) {
			@Override
			public void onHandleSuccess(ListEntity<T> data) {
				fill(adapter, refresh, page, data);
			}

			@Override
			public void onHandleError(String msg) {
				super.onHandleError(msg);
				refresh.finishRefresh();
				refresh.finishLoadMore();
			}
		};
	}
}
