package player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/** The back key goes first to a video player in full screen, which it takes out of full screen. */
public final class BackPressHelper {
	private BackPressHelper() {
	}

	public static boolean onBackPressed(Context context) {
		return GSYVideoManager.backFromWindowFull(context);
	}
}
