// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer), written from this app's callers: turns the screen for a player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
	private final Activity activity;
	private int isLand;

	public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
		this.activity = activity;
	}

	public void resolveByClick() {
		isLand = isLand == 0 ? 1 : 0;
		activity.setRequestedOrientation(isLand == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void releaseListener() {
	}
}
