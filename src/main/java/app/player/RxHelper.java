/*
 * Runs an observable on the IO scheduler and delivers results on the main thread, and when given
 * an activity also ties it to that activity's lifecycle. bindOnUI and schedule both delegate to
 * bind.
 */
package app.player;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxHelper {
	private RxHelper() {
	}

	public static <T> Observable<T> bind(RxAppCompatActivity activity, Observable<T> observable) {
		Observable<T> scheduled = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		// A null activity gets the scheduled stream with no lifecycle binding, so it keeps running
		// after the screen ends.
		return activity == null ? scheduled : scheduled.compose(activity.<T>bindToLifecycle());
	}

	public static <T> Observable<T> bindOnUI(RxAppCompatActivity activity, Observable<T> observable) {
		return bind(activity, observable);
	}

	public static <T> Observable<T> schedule(RxAppCompatActivity activity, Observable<T> observable) {
		return bind(activity, observable);
	}
}
