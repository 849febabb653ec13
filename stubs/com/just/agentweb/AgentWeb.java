// Stand-in for AgentWeb (com.just.agentweb.AgentWeb), written from this app's callers: holds a WebView in a parent, loads a url, goes back.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.*;
import androidx.fragment.app.Fragment;

public final class AgentWeb {
	private final WebView webView;

	private AgentWeb(WebView webView) {
		this.webView = webView;
	}

	public static AgentBuilder with(Fragment fragment) {
		return new AgentBuilder(new WebView(fragment.requireActivity()));
	}

	public boolean back() {
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	public WebLifeCycle getWebLifeCycle() {
		return new WebLifeCycle() {
			@Override
			public void onResume() {
				webView.onResume();
			}

			@Override
			public void onPause() {
				webView.onPause();
			}
		};
	}

	public static final class AgentBuilder {
		private final WebView webView;

		AgentBuilder(WebView webView) {
			this.webView = webView;
		}

		public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
			parent.addView(webView, layoutParams);
			return this;
		}

		/**
		 * This stub adds no progress indicator, unlike the library's default indicator bar.
		 */
		public AgentBuilder useDefaultIndicator() {
			return this;
		}

		public AgentBuilder createAgentWeb() {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.setWebViewClient(new WebViewClient());
			return this;
		}

		public AgentBuilder ready() {
			return this;
		}

		public AgentWeb go(String url) {
			webView.loadUrl(url);
			return new AgentWeb(webView);
		}
	}

	public interface WebLifeCycle {
		void onResume();

		void onPause();
	}
}
