// Stand-in for LoadSir's Callback (com.kingja.loadsir), written from this app's callers: one load state's view.
package com.kingja.loadsir.callback;

import android.view.*;
public abstract class Callback {
	private View rootView;
	private OnReloadListener onReloadListener;

	protected abstract int onCreateView();

	public void setOnReloadListener(OnReloadListener onReloadListener) {
		this.onReloadListener = onReloadListener;
	}

	public View getRootView(ViewGroup parent) {
		if (rootView == null) {
			rootView = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
			// A click on the state view goes straight to the reload listener; this stub lacks the
			// onReloadEvent hook that LoadSir's Callback checks first.
			rootView.setOnClickListener(v -> {
				if (onReloadListener != null) {
					onReloadListener.onReload(v);
				}
			});
		}
		return rootView;
	}

	public interface OnReloadListener {
		void onReload(View v);
	}
}
