/*
 * Observer for the version check. It stores the response as JSON and asks the view to show an
 * update dialog only when the response marks a new version.
 */
package presenters;

import android.content.Context;

import com.ralrenia.cache.bean.AppVersion;
import com.ralrenia.cache.utils.PrefUtils;

import mvp.MainView;
import network.ActivityObserver;
import storage.AppCacheManager;

public class VersionObserver extends ActivityObserver<AppVersion> {
	public final MainPresenter presenter;
	public final MainView view;

	public VersionObserver(MainPresenter presenter, MainView view) {
		super((Context) view, false);
		this.presenter = presenter;
		this.view = view;
	}

	@Override
	public void onHandleSuccess(AppVersion appVersion) {
		if (appVersion == null) {
			return;
		}
		// The stored JSON is written on every non-null response, whether or not an update exists.
		PrefUtils.set("CheckApk", AppCacheManager.gson.toJson(appVersion));
		if (appVersion.getIs_new() == 1) {
			view.showUpdateDialog(appVersion);
		}
	}

	/**
	 * Silent on error, so a failed check shows nothing.
	 */
	@Override
	public void onHandleError(String msg) {
	}
}
