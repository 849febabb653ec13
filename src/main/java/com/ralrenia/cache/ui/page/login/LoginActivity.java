/*
 * Signs the user in with an account and password, and links to registration and to the
 * forgotten-password flow. Empty fields are rejected with a toast before any request is sent.
 * onLoggedIn is static and accepts any activity: it sets the user on PlayerApplication, saves the
 * user to the user store, shows a toast and finishes the given activity.
 */
package com.ralrenia.cache.ui.page.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.mine.pwd.ForgotPwdSmsActivity;
import com.ralrenia.cache.utils.*;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
@Route(path = "/app/login")
public class LoginActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		onClick(R.id.tv_register, v -> startActivity(new Intent(this, RegisterBYActivity.class)));
		onClick(R.id.tv_forget_pwd, v -> startActivity(new Intent(this, ForgotPwdSmsActivity.class)));
		onClick(R.id.btn_login, v -> login());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so a login completed while this screen was in the background
		// also closes it.
		if (!PlayerApplication.instance.isNotLoggedIn()) {
			finish();
		}
	}

	private void login() {
		String account = ((EditText) findViewById(R.id.et_user_name)).getText().toString();
		String password = ((EditText) findViewById(R.id.et_pwd)).getText().toString();
		// The account is checked first, so when both fields are empty only the account message
		// appears.
		if (TextUtils.isEmpty(account)) {
			ToastUtils2.show(this, R.string.login_account_empty);
		} else if (TextUtils.isEmpty(password)) {
			ToastUtils2.show(this, R.string.login_pwd_empty);
		} else {
			ApiService.get().login(account, password).compose(new AccountResultCallback(this))
					.subscribe(OnAnswer.of(this, true, (UserInfo userInfo) -> onLoggedIn(this, userInfo)));
		}
	}

	public static void onLoggedIn(android.app.Activity activity, UserInfo userInfo) {
		PlayerApplication.instance.setUserInfo(userInfo);
		PlayerApplication.instance.getUserStore().save(userInfo);
		ToastUtils2.show(activity, R.string.login_success);
		activity.finish();
	}
}
