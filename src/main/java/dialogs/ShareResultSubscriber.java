/*
 * An ActivityObserver of String, tied to an activity, that writes each successful result into the
 * SharePosterDialog through showContent.
 */
package dialogs;

import android.app.Activity;

import network.ActivityObserver;

public final class ShareResultSubscriber extends ActivityObserver<String> {
	private final SharePosterDialog dialog;

	public ShareResultSubscriber(SharePosterDialog dialog, Activity activity) {
		super(activity, false);
		this.dialog = dialog;
	}

	@Override
	public void onHandleSuccess(String content) {
		dialog.showContent(content);
	}
}
