/*
 * Forwards a successful CacheUrl result to the owning presenter's view through onCacheUrlLoaded;
 * the base observer gets true for the flag that loadMovieList passes as showLoading.
 */
package app.hosts;

import android.app.Activity;

import com.ralrenia.cache.bean.CacheUrl;

import network.ActivityObserver;

public final class CacheUrlObserver extends ActivityObserver<CacheUrl> {
    public final MovieDownloadPresenter presenter;

    public CacheUrlObserver(MovieDownloadPresenter movieDownloadPresenter, Activity activity) {
        super(activity, true);
        this.presenter = movieDownloadPresenter;
    }

    @Override
    public final void onHandleSuccess(CacheUrl cacheUrl) {
        this.presenter.view.onCacheUrlLoaded(cacheUrl);
    }
}
