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
	public final ImageView imageView;

	public DownloadConfirmListener(MovieDownloadPresenter presenter, CheckBox checkBox, Activity activity, String movieId,
			ImageView imageView) {
		this.presenter = presenter;
		this.checkBox = checkBox;
		this.activity = activity;
		this.movieId = movieId;
		this.imageView = imageView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (checkBox.isChecked()) {
			AppCacheManager.setMobileDownloadAllowed(true);
		}
		dialog.dismiss();
		presenter.loadCacheUrl(activity, movieId);
	}
}
