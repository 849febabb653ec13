/*
 * Lists messages with paging, refresh and a long-press menu. The adapter is built with the
 * fragment, so onCreateView only binds it, wires the listeners and loads page 1. loadData runs
 * each page through PagedListFragment.load. MessageDetailObserver shows a fetched message in a
 * MessageDialog.
 */
package com.ralrenia.cache.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.MessageItemDataModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import lifecycle.LifecycleView;


import app.dialogs.*;
import network.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
public class MessageFragment extends LifecycleView {
	public int page = 1;
	private SmartRefreshLayout refreshLayout;
	/**
	 * An unread message shows a dot. INVISIBLE rather than GONE keeps the dot's space in the row
	 * when it is hidden.
	 */
	public final BaseQuickAdapter<MessageItemDataModel, BaseViewHolder> adapter = ListPages.rows(R.layout.item_message, (BaseViewHolder helper, MessageItemDataModel item) -> {
		helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getCreate_time());
		helper.getView(R.id.v_unread).setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);
	});

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.acc_list, container, false);
		ListPages.bind(view.findViewById(R.id.recyclerView), 1, adapter);
		adapter.setOnItemClickListener(new MultiClickListener(0, this));
		// Any long-pressed row opens the same one-option sheet, and choosing that option reloads
		// from page 1. Returning true consumes the long press.
		adapter.setOnItemLongClickListener((a, v, position) -> {
			new OptionsBottomSheet(new String[]{getString(R.string.acc_refresh)}, which -> loadData(page = 1)).show(getChildFragmentManager(), "options");
			return true;
		});
		refreshLayout = view.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> loadData(page = 1));
		refreshLayout.setOnLoadMoreListener(layout -> loadData(++page));
		loadData(page);
		return view;
	}

	private void loadData(int requested) {
		PagedListFragment.load(getActivity(), ApiService.get().getMessageList(requested), adapter, refreshLayout, requested);
	}

	/**
	 * Declared as an inner class so it can read the fragment's activity. The dialog opens only for
	 * a non-null message while the fragment is still attached.
	 */
	public class MessageDetailObserver extends ActivityObserver<MessageItemDataModel> {
		public MessageDetailObserver(Activity activity) {
			super(activity, true);
		}

		@Override
		public void onHandleSuccess(MessageItemDataModel message) {
			if (message != null && getActivity() != null) {
				new MessageDialog(getActivity(), message.getTitle(), message.getContent()).show();
			}
		}
	}
}
