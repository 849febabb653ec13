/*
 * Turns a lambda into an ActivityObserver. of runs the action with the data on success and leaves
 * every other callback to ActivityObserver's own behaviour.
 */
package com.ralrenia.cache.ui.page.mine;

import android.content.Context;

import network.ActivityObserver;

public interface OnAnswer<T> {
	void onAnswer(T data);

	static <T> ActivityObserver<T> of(Context context, boolean showLoading, OnAnswer<T> action) {
		return new ActivityObserver<T>(context, showLoading) {
			@Override
			public void onHandleSuccess(T data) {
				action.onAnswer(data);
			}
		};
	}
}
