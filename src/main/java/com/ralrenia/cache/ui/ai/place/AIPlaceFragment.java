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

/** The AI account card: token and points with a refresh, the share entry and the AI page entry. */
public class AIPlaceFragment extends Fragment {
	public static int CLASS_INIT;

	public AIPlaceFragment() {
		super(R.layout.fragment_ai_place);
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		root.findViewById(R.id.iv_refresh).setOnClickListener(new TaggedClickListener(8, this));
		root.findViewById(R.id.tv_share).setOnClickListener(new RouteClickListener(2));
		root.findViewById(R.id.tv_ai_page).setOnClickListener(new ClickDispatcher(11, this));
	}

	public void showToken(AiToken token) {
		((TextView) _$_findCachedViewById(R.id.tv_token)).setText(token.getToken());
		((TextView) _$_findCachedViewById(R.id.tv_points)).setText(getString(R.string.ai_points, token.getPoints()));
	}

	public View _$_findCachedViewById(int id) {
		return getView() == null ? null : getView().findViewById(id);
	}
}
