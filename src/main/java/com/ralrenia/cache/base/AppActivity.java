package com.ralrenia.cache.base;

import android.app.ProgressDialog;
import android.view.*;
import android.widget.*;
import com.google.android.material.search.ClickDispatcher;

public class AppActivity extends BaseActivity {
	private ProgressDialog loading;
	private TextView errorView;

	public void showLoading() {
		if (loading == null) {
			loading = new ProgressDialog(this);
			loading.setMessage("加载中...");
		}
		if (!isFinishing()) {
			loading.show();
		}
	}

	public void hideLoading() {
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		}
	}

	public void showError(String message) {
		hideLoading();
		if (errorView == null) {
			errorView = new TextView(this);
			errorView.setBackgroundColor(0xFFFFFFFF);
			errorView.setClickable(true);
			errorView.setOnClickListener(new ClickDispatcher(2, this));
			((ViewGroup) findViewById(android.R.id.content)).addView(errorView,
					new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		errorView.setText((message == null ? "加载失败" : message) + "\n点击重试");
		errorView.setVisibility(View.VISIBLE);
	}

	public void onReload(View view) {
		if (errorView != null) {
			errorView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		hideLoading();
		super.onDestroy();
	}
}
