package com.ralrenia.cache.ui.page.web;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.web.AppWebFragment;

/** "/web/game": the page at "url" in the app's web view, titled "title". */
public class WebGameActivity extends BaseActivity {
	public AppWebFragment web;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout frame = new FrameLayout(this);
		frame.setId(android.R.id.content + 1);
		setContentView(frame);
		setTitle(getIntent().getStringExtra("title"));
		web = new AppWebFragment(getIntent().getStringExtra("url"), "1".equals(getIntent().getStringExtra("need_top_pad")),
				"1".equals(getIntent().getStringExtra("need_float_btn")));
		getSupportFragmentManager().beginTransaction().add(frame.getId(), web).commitNow();
	}

	@Override
	public void onBackPressed() {
		if (web.agentWeb == null || !web.agentWeb.back()) super.onBackPressed();
	}
}
