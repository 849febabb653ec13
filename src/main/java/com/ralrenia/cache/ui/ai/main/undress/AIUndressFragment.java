package com.ralrenia.cache.ui.ai.main.undress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.ai.AIPresenter;

import app.dialogs.ClickDispatcher;
import photo.PhotoPresenter;
import app.util.UiUtils;

public class AIUndressFragment extends Fragment {
	public PhotoPresenter presenter;

	public AIUndressFragment() {
		super(R.layout.fragment_ai_undress);
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		presenter = new PhotoPresenter(this, root.findViewById(R.id.iv_photo));
		UiUtils.onClick(root, R.id.iv_photo, new ClickDispatcher(9, this));
		UiUtils.onClick(root, R.id.tv_reset, new com.google.android.material.search.ClickDispatcher(9, this));
		UiUtils.onClick(root, R.id.tv_submit, v -> AIPresenter.submitTask(requireActivity(), 1, "", presenter, "", ""));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		presenter.onActivityResult(requestCode, resultCode, data);
	}

	public void reset() {
		presenter.clear();
	}
}
