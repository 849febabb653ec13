// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer), written from this app's callers: turns the screen for a player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
	private final Activity activity;
	private final GSYBaseVideoPlayer videoPlayer;
	private boolean enable = true;
	private int isLand;

	public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
		this.activity = activity;
		this.videoPlayer = videoPlayer;
	}

	public void resolveByClick() {
		isLand = isLand == 0 ? 1 : 0;
		activity.setRequestedOrientation(isLand == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public int backToProtVideo() {
		if (isLand == 0) {
			return 0;
		}
		resolveByClick();
		return 500;
	}

	public int getIsLand() {
		return isLand;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean isEnable() {
		return enable;
	}

	public void releaseListener() {
		enable = false;
	}
}
