/*
 * Hosts the account card of the AI screen. onViewCreated wires the refresh, share and AI-page
 * buttons to shared click handlers, and showToken fills in the token text and the points label
 * from an AiToken.
 */
package com.ralrenia.cache.ui.ai.place;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.TaggedClickListener;
import com.ralrenia.cache.bean.AiToken;

import app.dialogs.ClickDispatcher;
import app.ui.RouteClickListener;
import app.util.UiUtils;

public class AIPlaceFragment extends Fragment {
	public AIPlaceFragment() {
		super(R.layout.fragment_ai_place);
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		UiUtils.onClick(root, R.id.iv_refresh, new TaggedClickListener(8, this));
		UiUtils.onClick(root, R.id.tv_share, new RouteClickListener(2));
		UiUtils.onClick(root, R.id.tv_ai_page, new ClickDispatcher(11, this));
	}

	public void showToken(AiToken token) {
		((TextView) _$_findCachedViewById(R.id.tv_token)).setText(token.getToken());
		((TextView) _$_findCachedViewById(R.id.tv_points)).setText(getString(R.string.ai_points, token.getPoints()));
	}

	/**
	 * Looks the view up in the current fragment view on each call and returns null once the view
	 * is gone, so showToken needs a live view.
	 */
	public View _$_findCachedViewById(int id) {
		return getView() == null ? null : getView().findViewById(id);
	}
}
