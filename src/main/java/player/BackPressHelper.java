/*
 * Routes a back press to the video player so it can leave full-screen mode; the boolean tells the
 * caller whether the press was consumed.
 */
package player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public final class BackPressHelper {
	private BackPressHelper() {
	}

	public static boolean onBackPressed(Context context) {
		return GSYVideoManager.backFromWindowFull(context);
	}
}
