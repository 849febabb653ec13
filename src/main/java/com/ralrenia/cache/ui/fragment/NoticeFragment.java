package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.NoticeItem;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.ui.callback.*;
import network.ApiService;
/** The system notices, paged; a tap opens the notice's page. */
public class NoticeFragment extends Fragment {
	public int page = 1;
	private SmartRefreshLayout refreshLayout;
	private final BaseQuickAdapter<NoticeItem, BaseViewHolder> adapter = new BaseQuickAdapter<NoticeItem, BaseViewHolder>(R.layout.item_notice, new ArrayList<>()) {
		@Override
		protected void convert(BaseViewHolder helper, NoticeItem item) {
			helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getCreate_time());
		}
	};

	public NoticeFragment() {
		super(R.layout.acc_list);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter.bindToRecyclerView(recyclerView);
		adapter.setOnItemClickListener((a, v, position) -> ApiService.get().getNoticeDetail(adapter.getItem(position).getId())
				.compose(new AccountResultCallback(getActivity())).subscribe(new NoticeObserver(this, getActivity())));
		refreshLayout = view.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshLoadMoreListener(new NoticeRefreshListener(this));
		loadData();
	}

	public void loadData() {
		PagedListFragment.load(getActivity(), ApiService.get().getNoticeList(page), adapter, refreshLayout, page);
	}
}
