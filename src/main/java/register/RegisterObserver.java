/*
 * Observer for registration on RegisterBYActivity. It shows a loading dialog and passes the
 * returned user to LoginActivity.onLoggedIn to finish the login.
 */
package register;

import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.login.*;
import network.ActivityObserver;

public final class RegisterObserver extends ActivityObserver<UserInfo> {
	private final RegisterBYActivity activity;

	public RegisterObserver(RegisterBYActivity activity) {
		super(activity, true);
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(UserInfo userInfo) {
		LoginActivity.onLoggedIn(activity, userInfo);
	}
}
