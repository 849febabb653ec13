package com.ralrenia.cache.utils;

import android.app.Activity;

/** The name DispatchingListener gives AccountResultCallback. */
public class ActivityTransformer<T> extends AccountResultCallback<T> {
	public ActivityTransformer(Activity activity) {
		super(activity);
	}
}
