package com.ralrenia.cache.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import lifecycle.LifecycleView;

import java.util.ArrayList;

import app.dialogs.*;
import network.*;
/** The user's messages, paged; a tap opens the message and marks it read (MultiClickListener type 0). */
public class MessageFragment extends LifecycleView {
	public int page = 1;
	private SmartRefreshLayout refreshLayout;
	public final BaseQuickAdapter<MessageItemDataModel, BaseViewHolder> adapter = new BaseQuickAdapter<MessageItemDataModel, BaseViewHolder>(R.layout.item_message, new ArrayList<>()) {
		@Override
		protected void convert(BaseViewHolder helper, MessageItemDataModel item) {
			helper.setText(R.id.tv_title, item.getTitle());
			helper.setText(R.id.tv_time, item.getCreate_time());
			helper.getView(R.id.v_unread).setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.acc_list, container, false);
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter.bindToRecyclerView(recyclerView);
		adapter.setOnItemClickListener(new MultiClickListener(0, this));
		adapter.setOnItemLongClickListener((a, v, position) -> {
			new OptionsBottomSheet(new String[]{getString(R.string.acc_refresh)}, which -> {
				page = 1;
				loadData();
			}).show(getChildFragmentManager(), "options");
			return true;
		});
		refreshLayout = view.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			loadData();
		});
		refreshLayout.setOnLoadMoreListener(layout -> {
			page++;
			loadData();
		});
		loadData();
		return view;
	}

	public void loadData() {
		int requested = page;
		ApiService.get().getMessageList(requested).compose(new AccountResultCallback(getActivity()))
				.subscribe(new ActivityObserver<ListEntity<MessageItemDataModel>>(getActivity(), false) {
					@Override
					public void onHandleSuccess(ListEntity<MessageItemDataModel> data) {
						ListPages.fill(adapter, refreshLayout, requested, data);
					}
				});
	}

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
