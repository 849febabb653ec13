/*
 * Full-screen short video feed where each row fills the screen and snaps one video at a time. It
 * either shows a list passed in as a `VideoLocalBean` argument, starting at its saved position
 * with paging off, or fetches browse videos page by page. Each `loadData` result replaces the list
 * on page 1 and appends on later pages. An error view appears only when a failed load leaves the
 * list empty.
 */
package com.ralrenia.cache.ui.page.shortVideo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.*;
import androidx.recyclerview.widget.*;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.utils.AccountResultCallback;
import app.dialogs.ClickDispatcher;
import network.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
import app.util.UiUtils;
public class ShortVideoFragment extends BaseImmersiveFragment {
	/**
	 * One-based page counter, incremented by the load-more listener before each fetch.
	 */
	public int page = 1;
	public BaseQuickAdapter<ShortVideoBean, BaseViewHolder> adapter;
	/**
	 * Error layout with a reload button. It is hidden after any successful load.
	 */
	private View errorView;

	public ShortVideoFragment() {
		layoutId = R.layout.fragment_short_video;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RecyclerView rv = view.findViewById(R.id.rv_short_video);
		rv.setLayoutManager(new LinearLayoutManager(getContext()));
		// `PagerSnapHelper` makes a fling stop on exactly one item, which gives the page-per-video
		// feel.
		new PagerSnapHelper().attachToRecyclerView(rv);
		adapter = ListPages.rows(R.layout.item_short_video, (BaseViewHolder helper, ShortVideoBean item) -> {
			helper.setText(R.id.tv_video_name, item.getVideo_name());
			// A null nickname shows an empty label instead of "@null".
			helper.setText(R.id.tv_video_desc, item.getNick_name() == null ? "" : "@" + item.getNick_name());
			// Tapping the author label opens that user's short video home, passing the row's user
			// id.
			helper.getView(R.id.tv_video_desc).setOnClickListener(v -> router.RouteNavigator.navigate("/shortVideo/home", "user_id", item.getUser_id()));
			ImageView cover = helper.getView(R.id.iv_video_cover);
			Glide.with(cover).load(item.getVideo_img()).placeholder(R.drawable.app_translate).into(cover);
		});
		adapter.bindToRecyclerView(rv);
		adapter.setOnLoadMoreListener(() -> {
			page++;
			loadData();
		}, rv);
		errorView = view.findViewById(R.id.ll_short_video_error);
		UiUtils.onClick(view, R.id.tv_short_video_reload, new TaggedClickListener(23, this));
		UiUtils.onClick(view, R.id.tv_short_video_folder, new ClickDispatcher(28, this));
		// Uses the "data" argument when a caller passes a ready-made list. Otherwise it falls back
		// to fetching from the network.
		VideoLocalBean local = getArguments() == null ? null : (VideoLocalBean) getArguments().getSerializable("data");
		if (local != null) {
			adapter.setNewData(local.getList());
			// A passed-in list is a fixed snapshot, so load-more is turned off and `page` is never
			// advanced.
			adapter.setEnableLoadMore(false);
			rv.scrollToPosition(local.getPosition());
		} else {
			loadData();
		}
	}

	public void loadData() {
		ShortVideoService.get().getBrowseVideos(page).compose(new AccountResultCallback(getActivity())).subscribe(new ActivityObserver<ListEntity<ShortVideoBean>>(this, false) {
			@Override
			public void onHandleSuccess(ListEntity<ShortVideoBean> entity) {
				errorView.setVisibility(View.GONE);
				// Page 1 replaces the data, so reloading after an error starts clean. Later pages
				// append.
				if (page == 1) {
					adapter.setNewData(entity.getList());
				} else {
					adapter.addData(entity.getList());
				}
				// A page shorter than 10 counts as the last one: 7 results call `loadMoreEnd`,
				// while 10 results allow another load-more.
				if (entity.getList().size() < 10) {
					adapter.loadMoreEnd();
				} else {
					adapter.loadMoreComplete();
				}
			}

			@Override
			public void onHandleError(String msg) {
				super.onHandleError(msg);
				adapter.loadMoreFail();
				// When earlier pages are already shown, they stay visible and only the load-more
				// footer reports the failure.
				if (adapter.getData().isEmpty()) {
					errorView.setVisibility(View.VISIBLE);
				}
			}
		});
	}
}
