package phone;

import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;
import com.ralrenia.cache.utils.ToastUtils2;

import network.ActivityObserver;

/** The SMS code was sent: tells the user and marks the send button. */
public final class SmsCodeObserver extends ActivityObserver<Object> {
	private final BindPhoneActivity activity;

	public SmsCodeObserver(BindPhoneActivity activity) {
		super(activity, true);
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(Object result) {
		ToastUtils2.show(activity, activity.getString(R.string.sms_code_sent));
		((TextView) activity.findViewById(R.id.tv_send_code)).setText(R.string.sms_code_resend);
	}
}
