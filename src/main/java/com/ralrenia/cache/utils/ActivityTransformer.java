/*
 * Subclass of `AccountResultCallback` that adds nothing, offering the same transformer under
 * another name.
 */
package com.ralrenia.cache.utils;

import android.app.Activity;

public class ActivityTransformer<T> extends AccountResultCallback<T> {
	public ActivityTransformer(Activity activity) {
		super(activity);
	}
}
