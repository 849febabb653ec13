package app.hosts;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.dc.UpLoadLimit;

import api.LoadingPresenter;
import storage.AppCacheManager;

public final class UploadLimitHandler extends LoadingPresenter {
    public UploadLimitHandler(FragmentActivity activity) {
        super(activity, false);
    }

    @Override
    public final void onError(String msg) {
        // Errors are ignored.
    }

    @Override
    public final void onSuccess(Object upLoadLimit) {
        AppCacheManager.saveUploadLimit((UpLoadLimit) upLoadLimit);
    }
}
