package com.ralrenia.cache.dialog.base;

import android.app.Dialog;
import android.view.*;
import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
	public int getDialogHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		Window window = dialog == null ? null : dialog.getWindow();
		if (window != null) {
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight());
		}
	}

	public View _$_findCachedViewById(int id) {
		View root = getView();
		return root == null ? null : root.findViewById(id);
	}
}
