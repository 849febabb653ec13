/*
 * Observer for the SMS code request on BindPhoneActivity, shown with a loading dialog. On success
 * it toasts and relabels the send button.
 */
package phone;


import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;
import com.ralrenia.cache.utils.ToastUtils2;

import network.ActivityObserver;

public final class SmsCodeObserver extends ActivityObserver<Object> {
	private final BindPhoneActivity activity;

	public SmsCodeObserver(BindPhoneActivity activity) {
		super(activity, true);
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(Object result) {
		ToastUtils2.show(activity, R.string.sms_code_sent);
		// Only the button text changes here; no countdown or disabling happens in this code.
		activity.setText(R.id.tv_send_code, R.string.sms_code_resend);
	}
}
