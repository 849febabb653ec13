/*
 * Observer for short-video home data that hands a non-null result to the activity, with no loading
 * dialog.
 */
package shortvideo;

import com.ralrenia.cache.bean.ShortVideoHome;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoHomeActivity;

import network.ActivityObserver;

public final class ShortVideoCallback extends ActivityObserver<ShortVideoHome> {
	private final ShortVideoHomeActivity activity;

	public ShortVideoCallback(ShortVideoHomeActivity activity) {
		super(activity, false);
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(ShortVideoHome home) {
		if (home != null) {
			activity.showHome(home);
		}
	}
}
