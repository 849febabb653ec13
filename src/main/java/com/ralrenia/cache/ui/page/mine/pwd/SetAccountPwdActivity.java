/*
 * Binds the submit button and the old-password icon to shared click handlers, each given this
 * activity. The icon's handler also gets a fresh BooleanRef of its own.
 */
package com.ralrenia.cache.ui.page.mine.pwd;

import android.os.Bundle;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.page.main.ActionClickListener;
import app.ui.ClickDispatcher;
import kotlin.jvm.internal.Ref;

public class SetAccountPwdActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_account_pwd);
		onClick(R.id.btn_submit, new ActionClickListener(4, this));
		onClick(R.id.iv_set_account_pwd_old, new ClickDispatcher(new Ref.BooleanRef(), 8, this));
	}
}
