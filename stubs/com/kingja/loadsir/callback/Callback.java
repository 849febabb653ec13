// Stand-in for LoadSir's Callback (com.kingja.loadsir), written from this app's callers: one load state's view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.*;
public abstract class Callback {
	private View rootView;
	private OnReloadListener onReloadListener;

	protected abstract int onCreateView();

	protected boolean onReloadEvent(Context context, View view) {
		return false;
	}

	protected void onViewCreate(Context context, View view) {
	}

	public void setOnReloadListener(OnReloadListener onReloadListener) {
		this.onReloadListener = onReloadListener;
	}

	public View getRootView(Context context, ViewGroup parent) {
		if (rootView == null) {
			rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
			rootView.setOnClickListener(v -> {
				if (!onReloadEvent(context, rootView) && onReloadListener != null) {
					onReloadListener.onReload(v);
				}
			});
			onViewCreate(context, rootView);
		}
		return rootView;
	}

	public interface OnReloadListener {
		void onReload(View v);
	}
}
