package com.ralrenia.cache.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.*;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {
	protected Context mContext;
	protected View mRootView;

	public abstract int getLayoutId();

	public int getDialogStyle() {
		return 0;
	}

	public boolean canCancel() {
		return true;
	}

	public void setWindowAttributes(Window window) {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, getDialogStyle());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), container, false);
		return mRootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		setCancelable(canCancel());
		if (dialog != null) {
			dialog.setCanceledOnTouchOutside(canCancel());
			setWindowAttributes(dialog.getWindow());
		}
	}

	public View findViewById(int id) {
		return mRootView == null ? null : mRootView.findViewById(id);
	}
}
