/*
 * Registers the activity with RouteNavigator from onCreate until onDestroy and wires back buttons
 * to finish. It also offers view lookup and text helpers, and sets up ImmersionBar with light
 * status bar text, passing the toolbar as title bar when one is present.
 */
package com.ralrenia.cache.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.ralrenia.cache.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import router.RouteNavigator;

public class BaseActivity extends RxAppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RouteNavigator.register(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Runs after super so the new layout is inflated before iv_back is looked up; layouts
		// without that view are skipped.
		super.setContentView(layoutResID);
		View back = findViewById(R.id.iv_back);
		if (back != null) {
			back.setOnClickListener(v -> finish());
		}
	}

	public void initToolbarStatus() {
		View back = findViewById(R.id.btnBack);
		if (back != null) {
			back.setOnClickListener(v -> finish());
		}
		initImmersionBar(findViewById(R.id.toolbar));
	}

	/**
	 * The id must exist in the current layout, or findViewById returns null and this throws.
	 */
	public void onClick(int id, View.OnClickListener listener) {
		findViewById(id).setOnClickListener(listener);
	}

	/**
	 * Simply delegates to findViewById; nothing is cached.
	 */
	public View _$_findCachedViewById(int id) {
		return findViewById(id);
	}

	public void setText(int id, CharSequence text) {
		((TextView) findViewById(id)).setText(text);
	}

	public void setText(int id, int textRes) {
		((TextView) findViewById(id)).setText(textRes);
	}

	public void setToolBarTitle(String title) {
		TextView titleView = findViewById(R.id.tvTitle);
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	public void initImmersionBar(View titleBar) {
		ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(false);
		if (titleBar != null) {
			bar.titleBar(titleBar);
		}
		bar.init();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in onCreate.
		RouteNavigator.unregister(this);
		super.onDestroy();
	}
}
