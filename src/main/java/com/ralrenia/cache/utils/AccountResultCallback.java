package com.ralrenia.cache.utils;

import android.app.Activity;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.*;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava transformer that runs the upstream on the IO scheduler, delivers results on the Android
 * main thread and, for an `RxAppCompatActivity`, ends the stream through `bindToLifecycle`. Any
 * other activity gets only the thread switching.
 */
public class AccountResultCallback<T> implements ObservableTransformer<T, T> {
	private final Activity activity;

	public AccountResultCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public ObservableSource<T> apply(Observable<T> upstream) {
		// `subscribeOn` puts the work on IO threads, and `observeOn` moves every callback after
		// this point to the main thread, where views can be touched.
		Observable<T> scheduled = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		if (activity instanceof RxAppCompatActivity) {
			return scheduled.compose(((RxAppCompatActivity) activity).<T>bindToLifecycle());
		}
		return scheduled;
	}
}
