/*
 * Adds a loading dialog to BaseActivity that is created on first use, reused afterwards and
 * dismissed on destroy so it is not left showing.
 */
package com.ralrenia.cache.base;

import android.app.ProgressDialog;
import android.view.View;

public class AppActivity extends BaseActivity {
	private ProgressDialog loading;

	public void showLoading() {
		if (loading == null) {
			loading = new ProgressDialog(this);
			loading.setMessage("加载中...");
		}
		// Skips showing once the activity is finishing.
		if (!isFinishing()) {
			loading.show();
		}
	}

	public void hideLoading() {
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		}
	}

	public void onReload(View view) {
	}

	@Override
	protected void onDestroy() {
		hideLoading();
		super.onDestroy();
	}
}
