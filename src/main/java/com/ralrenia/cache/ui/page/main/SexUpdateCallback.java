/*
 * Applies a sex change on the user-management screen once the server reports success. It relabels
 * the sex text, hides the sex row view, writes the new value and is_sex = 1 into the activity's
 * UserInfo, then hands that object to the application and its user store. Last, it sets a male or
 * female icon on the same text view.
 */
package com.ralrenia.cache.ui.page.main;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import network.ActivityObserver;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.UserInfo;
import com.womomoav.app.R;

public final class SexUpdateCallback extends ActivityObserver<Object> {
    public final /* synthetic */ UserMangerActivity activity;
    public final /* synthetic */ String sex;

    public SexUpdateCallback(UserMangerActivity userMangerActivity, String sex) {
        super(userMangerActivity, true);
        this.activity = userMangerActivity;
        this.sex = sex;
    }

    @Override
    public final void onHandleSuccess(Object obj) {
        int sexViewId = R.id.tv_modify_sex;
        TextView textView = (TextView) this.activity._$_findCachedViewById(sexViewId);
        if (textView != null) {
            // Only "1" maps to male. Any other value, "0" included, gets the female label and
            // icon.
            textView.setText(this.activity.getString("1".equals(this.sex) ? R.string.sex_male : R.string.sex_fmale));
        }
        View sexView = this.activity._$_findCachedViewById(R.id.view_sex);
        if (sexView != null) {
            sexView.setVisibility(View.GONE);
        }
        UserInfo userInfo = this.activity.userInfo;
        if (userInfo != null) {
            // parseInt throws NumberFormatException for a non-numeric sex, and the steps below
            // then never run.
            userInfo.setSex(Integer.parseInt(this.sex));
        }
        UserInfo updatedInfo = this.activity.userInfo;
        if (updatedInfo != null) {
            updatedInfo.setIs_sex(1);
        }
        // The application and the user store both receive the activity's own object, which is null
        // if userInfo was never set.
        PlayerApplication.instance.setUserInfo(this.activity.userInfo);
        PlayerApplication.instance.getUserStore().save(this.activity.userInfo);
        Drawable drawable;
        TextView iconTarget;
        if ("1".equals(this.sex)) {
            drawable = this.activity.getDrawable(R.drawable.icon_sex_male);
            iconTarget = (TextView) this.activity._$_findCachedViewById(sexViewId);
            // A missing view skips only the icon; the save above has already happened.
            if (iconTarget == null) {
                return;
            }
        } else {
            drawable = this.activity.getDrawable(R.drawable.icon_sex_woman);
            iconTarget = (TextView) this.activity._$_findCachedViewById(sexViewId);
            if (iconTarget == null) {
                return;
            }
        }
        iconTarget.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
    }
}
