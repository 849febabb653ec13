/*
 * Shows the registration form and sends clicks on the register button to ClickDispatcher with code
 * 21.
 */
package com.ralrenia.cache.ui.page.login;

import android.os.Bundle;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import app.dialogs.ClickDispatcher;

public class RegisterBYActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		onClick(R.id.btn_register, new ClickDispatcher(21, this));
	}
}
