package com.ralrenia.cache.ui.page.mine.user;

import android.os.Bundle;
import android.view.View;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;

/** Changes the account name: the old one, then the new one (checks in ClickDispatcher case 26). */
public class UpdateAccountActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_account);
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		findViewById(R.id.btn_submit).setOnClickListener(new ClickDispatcher(26, this));
	}

	public View _$_findCachedViewById(int id) {
		return findViewById(id);
	}
}
