/*
 * Saves an UpLoadLimit received from the server through AppCacheManager.saveUploadLimit. The base
 * observer gets false for its loading flag, and on an error nothing is saved, so any stored limit
 * stays as it was.
 */
package app.hosts;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.dc.UpLoadLimit;

import network.ActivityObserver;
import storage.AppCacheManager;

public final class UploadLimitHandler extends ActivityObserver {
    public UploadLimitHandler(FragmentActivity activity) {
        super(activity, false);
    }

    @Override
    public final void onHandleError(String msg) {
        // Errors are ignored.
    }

    @Override
    public final void onHandleSuccess(Object upLoadLimit) {
        AppCacheManager.saveUploadLimit((UpLoadLimit) upLoadLimit);
    }
}
