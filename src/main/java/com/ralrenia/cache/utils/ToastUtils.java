/*
 * Short toasts that skip null or empty text and use the application context when it is available.
 */
package com.ralrenia.cache.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	public static void show(Context context, String text) {
		if (context != null && text != null && !text.isEmpty()) {
			// The application context can outlive the caller, so the toast does not keep a closing
			// activity alive.
			Toast.makeText(context.getApplicationContext() == null ? context : context.getApplicationContext(),
					text, Toast.LENGTH_SHORT).show();
		}
	}

	public static void show(Context context, int textRes) {
		show(context, context.getString(textRes));
	}
}
