// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): a video player is a renderer and a device, so this plain stand-in only tracks the players' states (current, full screen).
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.*;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class GSYVideoManager {
	private static GSYBaseVideoPlayer current;
	private static GSYBaseVideoPlayer fullscreen;

	private GSYVideoManager() {
	}

	public static void setCurrent(GSYBaseVideoPlayer player) {
		if (current != null && current != player) {
			current.onVideoPause();
		}
		current = player;
	}

	public static void setFullscreen(GSYBaseVideoPlayer player) {
		fullscreen = player;
	}

	public static boolean backFromWindowFull(Context context) {
		if (fullscreen == null || activityOf(fullscreen.getContext()) != activityOf(context)) {
			return false;
		}
		GSYBaseVideoPlayer player = fullscreen;
		fullscreen = null;
		player.clearFullscreen();
		return true;
	}

	private static Context activityOf(Context context) {
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context;
	}

	public static void releaseAllVideos() {
		if (current != null) {
			current.release();
		}
		current = null;
		fullscreen = null;
	}
}
