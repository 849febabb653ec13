/*
 * Shows the user's browsed short videos as a paged grid. The adapter comes from the public static
 * gridAdapter, which needs no instance. It is created along with the fragment, so it exists before
 * any view and is bound again when the view is recreated. onViewCreated binds it, wires refresh
 * and load-more to loadData, and loads the current page through PagedListFragment.load with a
 * ShortVideoService request.
 */
package com.ralrenia.cache.ui.fragment.mine.browsevideo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.ShortVideoBean;
import com.ralrenia.cache.ui.fragment.PagedListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import app.dialogs.MultiClickListener;
import network.ShortVideoService;
import com.ralrenia.cache.ui.page.mine.ListPages;
public class BrowseShortVideoFragment extends Fragment {
	private int page = 1;
	private SmartRefreshLayout refreshLayout;
	/**
	 * A final field initialised with the fragment, so it is kept when the view is destroyed and
	 * reused by the next onViewCreated.
	 */
	public final BaseQuickAdapter<ShortVideoBean, BaseViewHolder> adapter = gridAdapter();

	/** Short videos as grid cells: cover, title and play count. */
	public static BaseQuickAdapter<ShortVideoBean, BaseViewHolder> gridAdapter() {
		// ListPages.rows takes the row layout and a bind lambda; the click count is converted with
		// String.valueOf so that setText receives text.
		return ListPages.rows(R.layout.item_short_video_grid, (BaseViewHolder helper, ShortVideoBean item) -> {
			helper.setText(R.id.tv_title, item.getVideo_name()).setText(R.id.tv_count, String.valueOf(item.getClickNum()));
			Glide.with(helper.itemView).load(item.getVideo_img()).placeholder(R.drawable.placeholder_video).into((ImageView) helper.getView(R.id.iv_cover));
		});
	}

	public BrowseShortVideoFragment() {
		super(R.layout.acc_list);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ListPages.bind(view.findViewById(R.id.recyclerView), 3, adapter);
		adapter.setOnItemClickListener(new MultiClickListener(1, this));
		refreshLayout = view.findViewById(R.id.refreshLayout);
		// Refresh resets page to 1 and load-more increments first, so from page 1 it requests page
		// 2.
		refreshLayout.setOnRefreshListener(layout -> loadData(page = 1));
		refreshLayout.setOnLoadMoreListener(layout -> loadData(++page));
		loadData(page);
	}

	private void loadData(int requested) {
		PagedListFragment.load(getActivity(), ShortVideoService.get().getBrowseVideos(requested), adapter, refreshLayout, requested);
	}
}
