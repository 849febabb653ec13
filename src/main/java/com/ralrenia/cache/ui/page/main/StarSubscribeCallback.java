/*
 * Handles a successful follow or unfollow on the star detail screen. It flips the activity's
 * follow state, copies the new state into the detail data, moves the follower count by one, and
 * redraws the count label. It then posts a FollowChangeEvent with the star id and new state on the
 * default EventBus and calls the activity's refreshFollowState.
 */
package com.ralrenia.cache.ui.page.main;

import android.annotation.SuppressLint;
import android.widget.TextView;

import events.FollowChangeEvent;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import network.ActivityObserver;

import com.ralrenia.cache.bean.StarDetailData;
import com.ralrenia.cache.utils.ToastUtils2;
import com.womomoav.app.R;

public final class StarSubscribeCallback extends ActivityObserver<Object> {
    public final /* synthetic */ StarDetailActivity activity;

    public StarSubscribeCallback(StarDetailActivity starDetailActivity) {
        super(starDetailActivity, true);
        this.activity = starDetailActivity;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onHandleSuccess(Object obj) {
        Integer stateValue;
        StarDetailActivity starDetailActivity = this.activity;
        Integer followNum = null;
        // Toggles the state: 1 becomes 0, and any other value becomes 1.
        if (starDetailActivity.followState == 1) {
            stateValue = 0;
        } else {
            stateValue = 1;
        }
        // The new state is stored first, so every step below reads the value after the toggle.
        starDetailActivity.followState = stateValue.intValue();
        StarDetailData currentData = this.activity.detailData;
        if (currentData != null) {
            currentData.set_subscrib(starDetailActivity.followState);
        }
        int state = this.activity.followState;
        int shownCount = 0;
        // Following raises the count by one and unfollowing lowers it by one, e.g. 10 becomes 11
        // or 9. A null count stays null, and a count of 0 becomes -1 on unfollow.
        if (state == 1) {
            ToastUtils2.show(this.activity, this.activity.getString(R.string.star_subscribed));
            StarDetailData subscribedData = this.activity.detailData;
            if (subscribedData != null) {
                if (subscribedData != null) {
                    followNum = subscribedData.getFollow_num();
                    if (followNum != null) {
                        stateValue = Integer.valueOf(followNum.intValue() + 1);
                        followNum = stateValue;
                    } else {
                        followNum = null;
                    }
                }
                subscribedData.setFollow_num(followNum);
            }
        } else {
            ToastUtils2.show(this.activity, this.activity.getString(R.string.cancel_star_subscribed));
            StarDetailData unsubscribedData = this.activity.detailData;
            if (unsubscribedData != null) {
                if (unsubscribedData != null) {
                    followNum = unsubscribedData.getFollow_num();
                    if (followNum != null) {
                        stateValue = Integer.valueOf(followNum.intValue() - 1);
                        followNum = stateValue;
                    } else {
                        followNum = null;
                    }
                }
                unsubscribedData.setFollow_num(followNum);
            }
        }
        // The label is the count followed by a fixed suffix character. A null detail or null count
        // displays 0.
        TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.tvFollow);
        StringBuilder sb = new StringBuilder();
        StarDetailData shownData = this.activity.detailData;
        if (shownData != null) {
            Integer shownFollowNum = shownData.getFollow_num();
            if (shownFollowNum != null) {
                shownCount = shownFollowNum.intValue();
            }
        }
        sb.append(shownCount);
        sb.append('\u4eba');
        textView.setText(sb.toString());
        // The event is posted only after the local count and label are updated, and
        // refreshFollowState runs last with the flipped state already stored.
        EventBus.getDefault().post(new FollowChangeEvent(this.activity.starId, this.activity.followState));
        this.activity.refreshFollowState();
    }
}
