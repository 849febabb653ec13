/*
 * Lists notices with paging. Tapping a notice fetches its detail by id and hands it to
 * NoticeObserver. A single NoticeRefreshListener built with this fragment handles both refresh and
 * load-more. The current page loads when the view is created.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.NoticeItem;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import app.ui.callback.*;
import network.ApiService;
import com.ralrenia.cache.ui.page.mine.ListPages;
public class NoticeFragment extends Fragment {
	public int page = 1;
	private SmartRefreshLayout refreshLayout;
	private final BaseQuickAdapter<NoticeItem, BaseViewHolder> adapter = ListPages.rows(R.layout.item_notice, (BaseViewHolder helper, NoticeItem item) -> helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getCreate_time()));

	public NoticeFragment() {
		super(R.layout.acc_list);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ListPages.bind(view.findViewById(R.id.recyclerView), 1, adapter);
		// The detail is fetched fresh on each tap rather than taken from the row.
		adapter.setOnItemClickListener((a, v, position) -> ApiService.get().getNoticeDetail(adapter.getItem(position).getId())
				.compose(new AccountResultCallback(getActivity())).subscribe(new NoticeObserver(this, getActivity())));
		refreshLayout = view.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshLoadMoreListener(new NoticeRefreshListener(this));
		loadData();
	}

	/**
	 * Requests the page currently in the field, so page must be set before this runs.
	 */
	public void loadData() {
		PagedListFragment.load(getActivity(), ApiService.get().getNoticeList(page), adapter, refreshLayout, page);
	}
}
