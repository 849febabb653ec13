/*
 * Lists downloaded movies from the local DownloadTasks store and plays one when it is tapped. The
 * rows are read once, synchronously, when the view is created, and both refresh and load-more are
 * switched off, so the list changes only when the view is rebuilt.
 */
package com.ralrenia.cache.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.DownloadMovie;
import com.ralrenia.cache.ui.page.mine.LocalVideoPlayActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;

import app.data.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
public class LocalDownloadFragment extends Fragment {
	public LocalDownloadFragment() {
		super(R.layout.acc_list);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// loadAll returns the list directly, so it runs on the main thread during view creation.
		BaseQuickAdapter<DownloadMovie, BaseViewHolder> adapter = new BaseQuickAdapter<DownloadMovie, BaseViewHolder>(R.layout.item_history_mv, DownloadTasks.dao.loadAll()) {
			@Override
			protected void convert(BaseViewHolder helper, DownloadMovie item) {
				helper.setText(R.id.tv_title, item.title).setText(R.id.tv_time, item.duration);
				Glide.with(helper.itemView).load(item.picture).placeholder(R.drawable.placeholder_video).into((ImageView) helper.getView(R.id.iv_cover));
			}
		};
		ListPages.bind(view.findViewById(R.id.recyclerView), 1, adapter);
		adapter.setOnItemClickListener((a, v, position) -> {
			DownloadMovie movie = adapter.getItem(position);
			// Plays the local file when it exists at the expected path, and otherwise falls back
			// to the movie's url.
			File file = DownloadEnqueuer.localFile(requireContext(), movie.id);
			LocalVideoPlayActivity.start(requireContext(), file.exists() ? file.getAbsolutePath() : movie.url, movie.title);
		});
		SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableLoadMore(false);
	}
}
