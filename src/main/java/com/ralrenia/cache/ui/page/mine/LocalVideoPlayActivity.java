/*
 * Plays a local video in a GSY player, taking the path and title from intent extras that start
 * supplies. onCreate sets up the player, wires its fullscreen and back buttons and starts playback
 * at once. A back press first leaves window-fullscreen if it is active. Pausing the activity
 * pauses the video, and destroying it releases all players and the orientation listener.
 */
package com.ralrenia.cache.ui.page.mine;

import android.content.*;
import android.os.Bundle;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LocalVideoPlayActivity extends BaseActivity {
	public StandardGSYVideoPlayer videoPlayer;
	public OrientationUtils orientationUtils;

	/**
	 * The extra keys "path" and "title" must match the ones onCreate reads.
	 */
	public static void start(Context context, String path, String title) {
		context.startActivity(new Intent(context, LocalVideoPlayActivity.class).putExtra("path", path).putExtra("title", title));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_video_play);
		videoPlayer = findViewById(R.id.video_player);
		orientationUtils = new OrientationUtils(this, videoPlayer);
		videoPlayer.setUp(getIntent().getStringExtra("path"), false, getIntent().getStringExtra("title"));
		videoPlayer.getFullscreenButton().setOnClickListener(new ClickDispatcher(23, this));
		// The player's own back button goes through onBackPressed, so it also leaves fullscreen
		// before closing the screen.
		videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
		videoPlayer.startPlayLogic();
	}

	@Override
	public void onBackPressed() {
		// backFromWindowFull returns true when it has just left fullscreen, so the activity only
		// closes on a back press made outside fullscreen.
		if (!GSYVideoManager.backFromWindowFull(this)) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		videoPlayer.onVideoPause();
	}

	@Override
	protected void onDestroy() {
		// Players and the orientation listener are released before super.onDestroy, while the
		// activity is still fully available to them.
		GSYVideoManager.releaseAllVideos();
		orientationUtils.releaseListener();
		super.onDestroy();
	}
}
