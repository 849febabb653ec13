/*
 * Positive-button handler of a download confirmation dialog. It saves the checkbox as permission
 * to download on mobile data, closes the dialog and asks the presenter for the movie's cache URL.
 */
package app.hosts;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.*;
import storage.AppCacheManager;

public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	public final MovieDownloadPresenter presenter;
	public final CheckBox checkBox;
	public final Activity activity;
	public final String movieId;

	public DownloadConfirmListener(MovieDownloadPresenter presenter, CheckBox checkBox, Activity activity, String movieId) {
		this.presenter = presenter;
		this.checkBox = checkBox;
		this.activity = activity;
		this.movieId = movieId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An unchecked box leaves the stored setting as it was; this handler never sets it back to
		// false.
		if (checkBox.isChecked()) {
			AppCacheManager.setMobileDownloadAllowed(true);
		}
		dialog.dismiss();
		presenter.loadCacheUrl(activity, movieId);
	}
}
