/*
 * Lists liked movies, each row holding an inline preview player; binding fills title, duration and
 * cover and shows the play icon again. Taps go to listener objects built around this adapter, and
 * the currentPlayer field remembers which player last started a preview, so the next start or a
 * jump to the detail page can stop it.
 */
package com.ralrenia.cache.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.ralrenia.cache.ui.widget.CoverVideoPlayer;

import java.util.ArrayList;

import app.ui.*;
public class LikeMovieAdapter extends BaseQuickAdapter<Movies, BaseViewHolder> {
	public CoverVideoPlayer currentPlayer;

	public LikeMovieAdapter() {
		super(R.layout.item_like_movie, new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, Movies item) {
		helper.setText(R.id.tv_title, item.getTitle());
		helper.setText(R.id.tv_duration, item.getDuration());
		CoverVideoPlayer videoPlayer = helper.getView(R.id.video_player);
		videoPlayer.loadCover(item.getCover());
		helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
		helper.getView(R.id.tv_title).setOnClickListener(new ActionClickListener(this, 0, item));
		helper.getView(R.id.iv_play).setOnClickListener(new MovieClickListener(this, item, videoPlayer, helper));
		videoPlayer.setOnClickListener(new ClickDispatcher(this, 1, videoPlayer));
	}

	/**
	 * A null or empty preview opens the detail page for the given id and leaves any running
	 * preview untouched; otherwise a different running player is stopped first.
	 */
	public void playMovie(String id, CoverVideoPlayer videoPlayer, Movies movie, BaseViewHolder helper) {
		if (TextUtils.isEmpty(movie.getPreview())) {
			MoviesDetailActivity.Companion.start(id);
			return;
		}
		if (currentPlayer != null && currentPlayer != videoPlayer) {
			currentPlayer.stop();
		}
		helper.getView(R.id.iv_play).setVisibility(View.GONE);
		videoPlayer.play(movie.getPreview(), movie.getTitle());
		currentPlayer = videoPlayer;
	}

	public static void onMovieClick(LikeMovieAdapter adapter, Movies movie) {
		if (adapter.currentPlayer != null) {
			adapter.currentPlayer.stop();
		}
		MoviesDetailActivity.Companion.start(movie.getId());
	}

	public static void onPlayerClick(LikeMovieAdapter adapter, CoverVideoPlayer player) {
		// Only a tap on the playing player stops it; notifyDataSetChanged rebinds every row, so
		// convert shows the hidden play icon again.
		if (adapter.currentPlayer == player) {
			player.stop();
			adapter.currentPlayer = null;
			adapter.notifyDataSetChanged();
		}
	}
}
