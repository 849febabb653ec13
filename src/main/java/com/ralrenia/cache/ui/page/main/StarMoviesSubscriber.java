/*
 * After a follow or unfollow request succeeds, flips isSubscribed between 1 and 0, shows a toast
 * for the new state and redraws the follow button. It then posts a FollowChangeEvent carrying the
 * star id and the new state on the default EventBus.
 */
package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.R;
import com.ralrenia.cache.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import events.FollowChangeEvent;
import network.ActivityObserver;

public final class StarMoviesSubscriber extends ActivityObserver<Object> {
	public final StarMoviesActivity activity;

	public StarMoviesSubscriber(StarMoviesActivity activity) {
		super(activity, true);
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(Object result) {
		// Any value other than 1 becomes 1, so the field holds 0 or 1 after this line.
		activity.isSubscribed = activity.isSubscribed == 1 ? 0 : 1;
		ToastUtils.show(activity, activity.getString(activity.isSubscribed == 1 ? R.string.star_subscribed : R.string.cancel_star_subscribed));
		activity.updateFollowButton();
		EventBus.getDefault().post(new FollowChangeEvent(activity.starId, activity.isSubscribed));
	}
}
