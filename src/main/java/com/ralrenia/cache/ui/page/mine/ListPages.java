package com.ralrenia.cache.ui.page.mine;

import android.content.Context;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.ListEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.*;
import network.ActivityObserver;
/** Fills a paged list from one answer: page 1 replaces, later pages append; the refresh layout is finished. */
public final class ListPages {
	private ListPages() {
	}

	public static <T> void fill(BaseQuickAdapter<T, ?> adapter, SmartRefreshLayout refresh, int page, ListEntity<T> data) {
		List<T> list = data == null || data.getList() == null ? new ArrayList<>() : data.getList();
		if (page <= 1) {
			adapter.setNewData(list);
		} else {
			adapter.addData(list);
		}
		if (refresh != null) {
			refresh.finishRefresh();
			refresh.finishLoadMore();
			refresh.setNoMoreData(data == null || adapter.getData().size() >= data.getTotal());
		}
	}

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
