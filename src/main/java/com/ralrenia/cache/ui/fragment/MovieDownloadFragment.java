/*
 * Shows either cached or bought movies, chosen by the type argument, in a paged list. In cache
 * mode each row's button deletes the local copy; otherwise it asks the presenter to start a
 * download. MovieDownloadPresenter drives loading and answers through the MovieView callbacks:
 * showMovies fills the list, onCacheUrlLoaded creates an Aria task and records it in
 * DownloadTasks, and onCacheDeleted drops the deleted row.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.ralrenia.cache.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.*;
import app.data.DownloadTasks;
import app.hosts.MovieDownloadPresenter;
import movie.MovieView;
import com.ralrenia.cache.ui.page.mine.ListPages;
import navigation.FragmentLauncher;

public class MovieDownloadFragment extends BaseImmersiveFragment implements MovieView {
	public static final String TYPE_CACHED = "cache";
	public static final String TYPE_BOUGHT = "buy";

	public MovieDownloadPresenter presenter;
	public BaseQuickAdapter<Movies, BaseViewHolder> adapter;
	public SmartRefreshLayout refreshLayout;
	public String type;
	public int page = 1;
	/**
	 * Row index of the delete in progress, or -1 when there is none. onCacheDeleted reads it
	 * because the callback carries no position.
	 */
	private int deletingPosition = -1;

	public static MovieDownloadFragment newInstance(String type) {
		return FragmentLauncher.withArgs(new MovieDownloadFragment(), "type", type);
	}

	public MovieDownloadFragment() {
		layoutId = R.layout.fragment_movie_list;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		type = requireArguments().getString("type");
		presenter = new MovieDownloadPresenter(this);
		refreshLayout = view.findViewById(R.id.refreshLayout);
		// Set once per view: any type other than "cache", including null, behaves as bought.
		boolean cached = TYPE_CACHED.equals(type);
		adapter = ListPages.rows(R.layout.item_movie_download, (BaseViewHolder helper, Movies item) -> {
			helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_duration, item.getDuration());
			Glide.with(helper.itemView).load(item.getCover()).placeholder(R.drawable.movie_placeholder).into((ImageView) helper.getView(R.id.iv_cover));
			helper.getView(R.id.iv_download).setEnabled(true);
			helper.setImageResource(R.id.iv_download, cached ? R.drawable.ic_movie_delete : R.drawable.ic_movie_download).addOnClickListener(R.id.iv_download);
		});
		ListPages.bind(view.findViewById(R.id.recyclerView), 1, adapter);
		adapter.setOnItemClickListener((a, v, position) -> MoviesDetailActivity.Companion.start(adapter.getItem(position).getId()));
		adapter.setOnItemChildClickListener((a, v, position) -> {
			if (cached) {
				deletingPosition = position;
				presenter.deleteCache(adapter.getItem(position).getId());
			} else {
				presenter.startDownload(requireActivity(), (ImageView) v, adapter.getItem(position).getId());
			}
		});
		refreshLayout.setOnRefreshListener(layout -> presenter.loadMovieList(page = 1, type, false));
		refreshLayout.setOnLoadMoreListener(layout -> presenter.loadMovieList(++page, type, false));
		presenter.loadMovieList(page, type, true);
	}

	@Override
	public void showMovies(List list) {
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
		// Page 1 replaces the rows and later pages append. A page with fewer than 20 items ends
		// load-more: 20 items allow another request, 19 do not.
		if (page == 1) {
			adapter.setNewData(list);
		} else {
			adapter.addData(list);
		}
		refreshLayout.setNoMoreData(list.size() < 20);
	}

	@Override
	public void onCacheUrlLoaded(CacheUrl cacheUrl) {
		// Files are saved as movies/<id>.mp4 under the app's external files directory; mkdirs has
		// no effect when the folder already exists.
		File dir = new File(requireContext().getExternalFilesDir(null), "movies");
		dir.mkdirs();
		try {
			long taskId = Aria.download(requireActivity()).load(cacheUrl.getUrl())
					.setFilePath(new File(dir, cacheUrl.getId() + ".mp4").getAbsolutePath()).create();
			Movies movie = new Movies();
			// Cover and duration come from the listed movie with the same id, and the last match
			// wins; with no match, the empty Movies supplies them.
			for (Movies each : adapter.getData()) {
				if (each.getId().equals(cacheUrl.getId())) {
					movie = each;
				}
			}
			DownloadTasks.add(cacheUrl.getId(), cacheUrl.getUrl(), cacheUrl.getTitle(), movie.getCover(), movie.getDuration(), taskId);
			ToastUtils.show(requireContext(), getString(R.string.download_added, cacheUrl.getTitle()));
		} catch (RuntimeException e) {
			ToastUtils.show(requireContext(), R.string.download_failed);
		}
		// Rebinds every row, which also sets each download icon back to enabled.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCacheDeleted() {
		// The bounds check covers a list that changed since the delete began; the marker is
		// cleared either way.
		if (deletingPosition >= 0 && deletingPosition < adapter.getData().size()) {
			adapter.remove(deletingPosition);
		}
		deletingPosition = -1;
		ToastUtils.show(requireContext(), R.string.download_deleted);
	}
}
