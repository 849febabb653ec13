/*
 * Hosts an AgentWeb page inside a fragment and loads the url given at construction into the fl_web
 * container of its layout. Two flags, fixed at construction, decide whether that container sits
 * below the status bar and whether a floating button is shown. That button asks a hosting
 * MainActivity to refresh its tab. onResume and onPause forward to the web lifecycle, so they rely
 * on onViewCreated having built agentWeb first.
 */
package com.ralrenia.cache.ui.fragment.web;

import android.os.Bundle;
import android.view.*;
import android.widget.FrameLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.ui.page.main.MainActivity;

public class AppWebFragment extends BaseImmersiveFragment {
	public AgentWeb agentWeb;
	public final String url;
	public final boolean needTopPad;
	public final boolean needFloatBtn;

	/**
	 * The no-argument constructor, which the fragment framework can use when it recreates the
	 * fragment, leaves url null and both flags false.
	 */
	public AppWebFragment() {
		this(null, false, false);
	}

	public AppWebFragment(String url, boolean needTopPad, boolean needFloatBtn) {
		this.url = url;
		this.needTopPad = needTopPad;
		this.needFloatBtn = needFloatBtn;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_app_web, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FrameLayout parent = view.findViewById(R.id.fl_web);
		if (needTopPad) {
			// The top padding equals the status bar height, so page content starts below the bar
			// when the bar is drawn over the fragment.
			parent.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
		}
		agentWeb = AgentWeb.with(this).setAgentWebParent(parent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().createAgentWeb().ready().go(url);
		View floatBtn = view.findViewById(R.id.iv_web_float);
		floatBtn.setVisibility(needFloatBtn ? View.VISIBLE : View.GONE);
		// The listener is attached even when the button is hidden, and a click does nothing when
		// the host is not a MainActivity.
		floatBtn.setOnClickListener(v -> {
			if (getActivity() instanceof MainActivity) {
				((MainActivity) getActivity()).refreshTab();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		agentWeb.getWebLifeCycle().onResume();
	}

	@Override
	public void onPause() {
		// The web lifecycle is paused before the fragment's own onPause, which is the reverse of
		// the order used in onResume.
		agentWeb.getWebLifeCycle().onPause();
		super.onPause();
	}
}
