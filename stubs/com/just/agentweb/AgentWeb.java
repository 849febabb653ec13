// Stand-in for AgentWeb (com.just.agentweb.AgentWeb), written from this app's callers: holds a WebView in a parent, loads a url, goes back.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.*;
import androidx.fragment.app.Fragment;

public final class AgentWeb {
	private final WebView webView;

	private AgentWeb(WebView webView) {
		this.webView = webView;
	}

	public static AgentBuilder with(Activity activity) {
		return new AgentBuilder(activity);
	}

	public static AgentBuilder with(Fragment fragment) {
		return new AgentBuilder(fragment.requireActivity());
	}

	public AgentWeb go(String url) {
		if (url != null) {
			webView.loadUrl(url);
		}
		return this;
	}

	public boolean back() {
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	public WebCreator getWebCreator() {
		return () -> webView;
	}

	public IUrlLoader getUrlLoader() {
		return webView::loadUrl;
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

			@Override
			public void onDestroy() {
				if (webView.getParent() instanceof ViewGroup) {
					((ViewGroup) webView.getParent()).removeView(webView);
				}
				webView.destroy();
			}
		};
	}

	public static final class AgentBuilder {
		private final Context context;
		private ViewGroup parent;
		private ViewGroup.LayoutParams layoutParams;
		private WebViewClient webViewClient;
		private WebChromeClient webChromeClient;

		AgentBuilder(Context context) {
			this.context = context;
		}

		public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
			this.parent = parent;
			this.layoutParams = layoutParams;
			return new IndicatorBuilder(this);
		}
	}

	public static final class IndicatorBuilder {
		private final AgentBuilder builder;

		IndicatorBuilder(AgentBuilder builder) {
			this.builder = builder;
		}

		public CommonBuilder useDefaultIndicator() {
			return new CommonBuilder(builder);
		}

		public CommonBuilder closeIndicator() {
			return new CommonBuilder(builder);
		}
	}

	public static final class CommonBuilder {
		private final AgentBuilder builder;

		CommonBuilder(AgentBuilder builder) {
			this.builder = builder;
		}

		public CommonBuilder setWebViewClient(WebViewClient client) {
			builder.webViewClient = client;
			return this;
		}

		public CommonBuilder setWebChromeClient(WebChromeClient client) {
			builder.webChromeClient = client;
			return this;
		}

		@SuppressLint("SetJavaScriptEnabled")
		public PreAgentWeb createAgentWeb() {
			WebView webView = new WebView(builder.context);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
			if (builder.webChromeClient != null) {
				webView.setWebChromeClient(builder.webChromeClient);
			}
			if (builder.layoutParams != null) {
				builder.parent.addView(webView, builder.layoutParams);
			} else {
				builder.parent.addView(webView);
			}
			return new PreAgentWeb(new AgentWeb(webView));
		}
	}

	public static final class PreAgentWeb {
		private final AgentWeb agentWeb;

		PreAgentWeb(AgentWeb agentWeb) {
			this.agentWeb = agentWeb;
		}

		public PreAgentWeb ready() {
			return this;
		}

		public AgentWeb go(String url) {
			return agentWeb.go(url);
		}

		public AgentWeb get() {
			return agentWeb;
		}
	}

	public interface WebCreator {
		WebView getWebView();
	}

	public interface IUrlLoader {
		void loadUrl(String url);
	}

	public interface WebLifeCycle {
		void onResume();

		void onPause();

		void onDestroy();
	}
}
