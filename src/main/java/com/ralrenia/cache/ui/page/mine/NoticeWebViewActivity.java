/*
 * Shows a titled notice in a WebView. It loads the "url" extra when one is present and otherwise
 * renders the "text" extra as HTML.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.webkit.WebView;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;

public class NoticeWebViewActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_web);
		setText(R.id.tv_title, getIntent().getStringExtra("title"));
		WebView web = findViewById(R.id.webView);
		// The choice rests on hasExtra, so a url extra wins even when text is also given.
		if (getIntent().hasExtra("url")) web.loadUrl(getIntent().getStringExtra("url"));
		else web.loadDataWithBaseURL(null, getIntent().getStringExtra("text"), "text/html", "utf-8", null);
		// The result is set to OK at creation, whatever content is shown.
		setResult(RESULT_OK);
	}
}
