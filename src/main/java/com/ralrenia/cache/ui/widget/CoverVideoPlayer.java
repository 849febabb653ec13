/*
 * Video player view that places a full-size cover image over the base GSY player. `loadCover`
 * shows the cover and loads an image into it. `play` hides the cover, sets the URL and starts
 * playback. `stop` pauses and shows the cover again.
 */
package com.ralrenia.cache.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrenia.cache.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CoverVideoPlayer extends StandardGSYVideoPlayer {
	public final ImageView coverView = new ImageView(getContext());

	{
		coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(coverView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public CoverVideoPlayer(Context context) {
		super(context);
	}

	public CoverVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadCover(String url) {
		coverView.setVisibility(VISIBLE);
		Glide.with(coverView).load(url).placeholder(R.drawable.movie_placeholder).into(coverView);
	}

	public void play(String url, String title) {
		// The cover is hidden before playback starts, so the video surface is not hidden behind
		// it.
		coverView.setVisibility(GONE);
		setUp(url, true, title);
		startPlayLogic();
	}

	public void stop() {
		onVideoPause();
		coverView.setVisibility(VISIBLE);
	}
}
