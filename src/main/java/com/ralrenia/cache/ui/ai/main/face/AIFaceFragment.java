package com.ralrenia.cache.ui.ai.main.face;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;

import router.RouteNavigator;
import navigation.FragmentLauncher;
import app.util.UiUtils;

public class AIFaceFragment extends Fragment {
	public int mode;

	public AIFaceFragment() {
		super(R.layout.fragment_ai_face);
	}

	public static AIFaceFragment newInstance(int mode) {
		return FragmentLauncher.withArgs(new AIFaceFragment(), "mode", mode);
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		mode = requireArguments().getInt("mode");
		UiUtils.onClick(root, R.id.tv_creations, new ClickDispatcher(7, this));
		UiUtils.onClick(root, R.id.tv_self, v -> RouteNavigator.navigate("/ai/temp/self"));
		if (savedInstanceState == null) {
			getChildFragmentManager().beginTransaction().replace(R.id.fl_items, AIFaceItemFragment.newInstance(mode == 0 ? 1 : 2)).commit();
		}
	}
}
