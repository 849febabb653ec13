/*
 * Runs the movie-list and download-cache network calls for a MovieView and reports each result
 * back to it. Every request comes from ApiService, runs on the io scheduler and delivers on the
 * main thread, either through RxHelper.bind or through an inline lifecycle binding. Each request
 * ends in an ActivityObserver that calls one view method. startDownload puts cache loading behind
 * a network check and a confirmation dialog.
 */
package app.hosts;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.CacheUrl;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.womomoav.app.R;

import network.ActivityObserver;
import network.ApiService;
import app.player.RxHelper;
import movie.MovieView;
import lifecycle.LifecycleView;
import storage.AppCacheManager;

import java.util.List;

public final class MovieDownloadPresenter {

    public final MovieView view;

    public MovieDownloadPresenter(MovieView movieView) {
        this.view = movieView;
    }

    /**
     * Asks the server to delete a movie's cache and calls onCacheDeleted on success.
     */
    public final void deleteCache(String movieId) {
        io.reactivex.Observable<BaseEntity<Object>> observable = ApiService.get().deleteCache(movieId, 1);
        // The view must also be a LifecycleView, or this cast throws ClassCastException.
        LifecycleView lifecycleView = (LifecycleView) this.view;
        // bindToLifecycle ties the stream to the view's lifecycle, so a result that arrives after
        // that lifecycle ends is dropped.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(lifecycleView.bindToLifecycle()).subscribe(new ActivityObserver<Object>(lifecycleView.getActivity(), false) {
            @Override
            public final void onHandleSuccess(Object o) {
                MovieDownloadPresenter.this.view.onCacheDeleted();
            }
        });
    }

    public final void loadCacheUrl(Activity activity, String movieId) {
        io.reactivex.Observable<BaseEntity<CacheUrl>> observable = ApiService.get().getCacheUrl(movieId);
        // The activity must be an RxAppCompatActivity for this cast to succeed.
        RxHelper.bind((RxAppCompatActivity) activity, observable).subscribe(new CacheUrlObserver(this, activity));
    }

    /**
     * showLoading goes to the observer, while page and type go unchanged into the request.
     */
    public final void loadMovieList(int page, String type, boolean showLoading) {
        io.reactivex.Observable<BaseEntity<ListEntity<Movies>>> observable = ApiService.get().getMovieList(page, type);
        LifecycleView lifecycleView = (LifecycleView) this.view;
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(lifecycleView.bindToLifecycle()).subscribe(new ActivityObserver(lifecycleView.getActivity(), showLoading) {
            @Override
            public final void onHandleSuccess(Object o) {
                List list = ((ListEntity) o).getList();
                // A response with no list leaves the view untouched.
                if (list != null) {
                    MovieDownloadPresenter.this.view.showMovies(list);
                }
            }
        });
    }

    public final void startDownload(final Activity activity, ImageView imageView, final String movieId) {
        // The button stays disabled while the download is being started; the cancel button below
        // re-enables it.
        imageView.setEnabled(false);
        // On Wi-Fi, or when mobile downloads are already allowed, the cache URL is fetched at once
        // without asking.
        if (NetworkUtils.isWifiConnected(activity) || AppCacheManager.isMobileDownloadAllowed()) {
            loadCacheUrl(activity, movieId);
            return;
        }
        // The checkbox goes into the dialog and also to DownloadConfirmListener, together with the
        // activity and the movie id.
        final CheckBox checkBox = new CheckBox(activity);
        checkBox.setText(R.string.remember_choice);
        new AlertDialog.Builder(activity).setMessage(activity.getResources().getString(R.string.download_tips)).setView(checkBox).setPositiveButton(activity.getResources().getString(R.string.download_confirm), new DownloadConfirmListener(this, checkBox, activity, movieId)).setNegativeButton(activity.getResources().getString(R.string.download_cancel), (dialog, which) -> imageView.setEnabled(true)).create().show();
    }
}
