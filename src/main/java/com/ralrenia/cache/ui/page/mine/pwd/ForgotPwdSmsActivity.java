/*
 * Resets the password by SMS: the user enters a phone number, requests a code, then submits the
 * code with a new password typed twice. The send-code button only checks that the phone is
 * non-empty. submit checks the phone, the code, a minimum length of 4 and matching passwords, in
 * that order, and shows the first failure as a toast. Only when every check passes does it call
 * resetPassword, which shows a toast and closes the screen on success.
 */
package com.ralrenia.cache.ui.page.mine.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.utils.*;
import app.ui.ActionClickListener;
import kotlin.jvm.internal.Ref;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
public class ForgotPwdSmsActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_pwd_sms);
		onClick(R.id.iv_forget_pwd_sms_confirm, new ActionClickListener(new Ref.BooleanRef(), 4, this));
		onClick(R.id.tv_send_code, v -> {
			String phone = text(R.id.et_phone);
			if (TextUtils.isEmpty(phone)) {
				ToastUtils2.show(this, R.string.phone_empty);
			} else {
				// The sent-code toast appears only after the server accepts the request.
				ApiService.get().sendSmsCode("86", phone, 2).compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, true, (Object o) -> ToastUtils2.show(this, R.string.sms_code_sent)));
			}
		});
		onClick(R.id.btn_submit, v -> submit());
	}

	private void submit() {
		String phone = text(R.id.et_phone);
		String code = text(R.id.et_code);
		String pwd = text(R.id.et_pwd);
		String pwd2 = text(R.id.et_pwd_confirm);
		// Each failed check sets one message, and the single toast at the end shows it. The
		// success branch returns early, so no toast fires there.
		String message;
		if (TextUtils.isEmpty(phone)) {
			message = getString(R.string.phone_empty);
		} else if (TextUtils.isEmpty(code)) {
			message = getString(R.string.sms_code_empty);
		} else if (pwd.length() < 4) {
			message = getString(R.string.pwd_not_rule);
		} else if (!pwd.equals(pwd2)) {
			// Literal mismatch message, used instead of a string resource.
			message = "两次输入密码不一致";
		} else {
			ApiService.get().resetPassword(phone, code, pwd, pwd2).compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, true, (Object o) -> {
				ToastUtils2.show(this, R.string.pwd_reset_success);
				finish();
			}));
			return;
		}
		ToastUtils2.show(this, message);
	}

	/**
	 * Returns the raw text without trimming, so spaces count toward the length check and the
	 * match.
	 */
	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}
}
