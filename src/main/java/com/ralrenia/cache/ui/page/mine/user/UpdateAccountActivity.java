/*
 * Binds only the submit button, to a shared click handler given this activity.
 */
package com.ralrenia.cache.ui.page.mine.user;

import android.os.Bundle;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;

public class UpdateAccountActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_account);
		onClick(R.id.btn_submit, new ClickDispatcher(26, this));
	}
}
