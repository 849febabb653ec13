/*
 * Shows a system placard as a dialog. The title goes into a TextView, and the HTML content is
 * rendered by a WebView that is created in code and added to the content container.
 * NoticeWebViewClient sends each link the page tries to open to AdNavigator instead of loading it
 * in place. After each page load it also clears the background and fits images to the container
 * width. onCreate must run before the client touches webView, since the field is assigned there.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.ClickDispatcher;
import com.ralrenia.cache.base.TaggedClickListener;
import com.ralrenia.cache.bean.SystemPlacard;
import com.ralrenia.cache.utils.TextViewUtils;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import navigation.AdNavigator;

public final class HomeNoticeDialog extends Dialog {
	public final Context context;

	public final SystemPlacard placard;
	public WebView webView;

	public HomeNoticeDialog(Context context, SystemPlacard systemPlacard) {
		super(context, R.style.home_notice_dialog);
		this.context = context;
		placard = systemPlacard;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_home_note);
		TextView titleTv = findViewById(R.id.sys_note_title_t);
		LinearLayout contentLl = findViewById(R.id.sys_note_content_t);
		contentLl.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		SystemPlacard systemPlacard = placard;
		TextViewUtils.setText(titleTv, systemPlacard.getTitle());
		// The container is emptied first, so the freshly created WebView is its only child.
		contentLl.removeAllViews();
		webView = new WebView(context);

		webView.setVerticalScrollBarEnabled(true);
		webView.setHorizontalScrollBarEnabled(false);

		WebSettings webSet = webView.getSettings();
		webSet.setJavaScriptEnabled(true);
		webSet.setSupportZoom(true);
		webSet.setDisplayZoomControls(false);
		webSet.setBuiltInZoomControls(true);

		webView.setWebViewClient(new NoticeWebViewClient());
		// -2 is WRAP_CONTENT for both width and height.
		webView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));

		// With a null base URL, relative links and resources in the placard HTML resolve against
		// about:blank rather than any host.
		webView.loadDataWithBaseURL(null, systemPlacard.getContent(), "text/html; charset=UTF-8", null, null);

		// These calls come after the earlier scroll-bar settings, so the WebView ends with both
		// scroll bars hidden.
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);

		contentLl.addView(webView);
		findViewById(R.id.sys_note_info_t).setOnClickListener(new TaggedClickListener(2, this));
		findViewById(R.id.iv_finish).setOnClickListener(new ClickDispatcher(7, this));
	}

	public final class NoticeWebViewClient extends WebViewClient {
		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			AdNavigator.open(context, url);
			return true;
		}

		@Override
		public final void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Color 0 is fully transparent. The script then gives each img element a max-width and
			// height of 100% so that wide images fit the dialog.
			webView.setBackgroundColor(0);
			webView.loadUrl("javascript:(function(){var obJs = document.getElementsByTagName('img'); for(var i=0;i<obJs.length;i++){ var img = obJs[i]; img.style.maxWidth = '100%'; img.style.height = '100%';}})()");
		}
	}
}
