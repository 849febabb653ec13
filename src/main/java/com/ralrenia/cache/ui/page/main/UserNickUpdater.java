/*
 * After a nickname change succeeds, shows the new nickname on UserMangerActivity. When a user is
 * loaded, it also writes the nickname into that user and saves it in the app and its user store;
 * with no user loaded, only the text changes.
 */
package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.UserInfo;
import network.ActivityObserver;

public final class UserNickUpdater extends ActivityObserver<Object> {
	private final UserMangerActivity activity;
	private final String nickName;

	public UserNickUpdater(UserMangerActivity activity, String nickName) {
		super(activity, true);
		this.activity = activity;
		this.nickName = nickName;
	}

	@Override
	public void onHandleSuccess(Object result) {
		activity.setText(R.id.tv_nick, nickName);
		UserInfo userInfo = activity.userInfo;
		if (userInfo != null) {
			userInfo.setNick_name(nickName);
			PlayerApplication.instance.setUserInfo(userInfo);
			PlayerApplication.instance.getUserStore().save(userInfo);
		}
	}
}
