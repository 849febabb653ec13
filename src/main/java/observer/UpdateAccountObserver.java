/*
 * Handles the response to an account change on UpdateAccountActivity. On success it writes the new
 * account into the in-memory user and the user store, shows a toast and closes the screen. Errors
 * use the base toast, and the dialog is shown because showLoading is true.
 */
package observer;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.mine.user.UpdateAccountActivity;
import com.ralrenia.cache.utils.ToastUtils2;

import network.ActivityObserver;

public final class UpdateAccountObserver extends ActivityObserver<Object> {
	private final UpdateAccountActivity activity;
	private final String account;

	public UpdateAccountObserver(UpdateAccountActivity activity, String account) {
		super(activity, true);
		this.activity = activity;
		this.account = account;
	}

	@Override
	public void onHandleSuccess(Object result) {
		UserInfo user = PlayerApplication.instance.getUserInfo();
		// Without a cached user, only the toast and finish happen.
		if (user != null) {
			user.setAccount(account);
			PlayerApplication.instance.setUserInfo(user);
			PlayerApplication.instance.getUserStore().save(user);
		}
		ToastUtils2.show(activity, R.string.account_update_success);
		activity.finish();
	}
}
