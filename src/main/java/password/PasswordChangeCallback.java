/*
 * Observer for a password change on SetAccountPwdActivity. It shows a loading dialog, and on
 * success it shows a confirmation toast and closes the screen. Errors fall back to the base toast.
 */
package password;

import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.mine.pwd.SetAccountPwdActivity;
import com.ralrenia.cache.utils.ToastUtils2;

import network.ActivityObserver;

public final class PasswordChangeCallback extends ActivityObserver<Object> {
	private final SetAccountPwdActivity activity;

	public PasswordChangeCallback(SetAccountPwdActivity activity, String newPwd) {
		super(activity, true);
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(Object result) {
		ToastUtils2.show(activity, R.string.pwd_change_success);
		activity.finish();
	}
}
