/*
 * Binds a phone number to the account. The send-code button goes to a shared handler, and bind
 * sends the number together with the typed SMS code. Only an empty code is rejected locally; the
 * number is sent as typed. On success the stored user gets the new phone and is both set back on
 * the application and saved. A toast then shows and the screen closes.
 */
package com.ralrenia.cache.ui.page.mine.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.utils.*;
import app.dialogs.ClickDispatcher;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
@Route(path = "/user/bindPhone")
public class BindPhoneActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_phone);
		onClick(R.id.tv_send_code, new ClickDispatcher(27, this));
		onClick(R.id.btn_bind, v -> bind());
	}

	private void bind() {
		String phone = ((EditText) findViewById(R.id.et_number)).getText().toString();
		String code = ((EditText) findViewById(R.id.et_code)).getText().toString();
		if (TextUtils.isEmpty(code)) {
			ToastUtils2.show(this, R.string.sms_code_empty);
			return;
		}
		ApiService.get().bindPhone(phone, code).compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, true, (Object o) -> {
			UserInfo user = PlayerApplication.instance.getUserInfo();
			// With no user info in memory, the local copy is left alone, but the toast and finish
			// still run.
			if (user != null) {
				user.setPhone(phone);
				// Both the in-memory user and the user store are given the updated user.
				PlayerApplication.instance.setUserInfo(user);
				PlayerApplication.instance.getUserStore().save(user);
			}
			ToastUtils2.show(this, R.string.bind_phone_success);
			finish();
		}));
	}
}
