package com.ralrenia.cache.ui.page.login;

import android.os.Bundle;
import android.view.View;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import app.dialogs.ClickDispatcher;

/** Account registration: name, password and its confirmation (checks in ClickDispatcher case 21). */
public class RegisterBYActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		findViewById(R.id.btn_register).setOnClickListener(new ClickDispatcher(21, this));
	}

	public View _$_findCachedViewById(int id) {
		return findViewById(id);
	}
}
