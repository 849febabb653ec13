// Stand-in for LoadSir's LoadService (com.kingja.loadsir), written from this app's callers: shows one load state over a content view.
package com.kingja.loadsir.core;

import android.view.*;
import android.widget.FrameLayout;
import com.kingja.loadsir.callback.*;

import java.util.*;
public class LoadService {
	private final FrameLayout loadLayout;
	private final View successView;
	private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();

	LoadService(View content, List<Callback> prototypes, Callback.OnReloadListener onReloadListener) {
		successView = content;
		loadLayout = new FrameLayout(content.getContext());
		ViewGroup parent = (ViewGroup) content.getParent();
		if (parent != null) {
			int index = parent.indexOfChild(content);
			parent.removeView(content);
			parent.addView(loadLayout, index, content.getLayoutParams());
		}
		loadLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		for (Callback prototype : prototypes) {
			try {
				Callback callback = prototype.getClass().getDeclaredConstructor().newInstance();
				callback.setOnReloadListener(onReloadListener);
				callbacks.put(callback.getClass(), callback);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public void showSuccess() {
		showCallback(SuccessCallback.class);
	}

	/**
	 * A class never added to the builder throws NullPointerException here, where LoadSir throws
	 * IllegalArgumentException.
	 */
	public void showCallback(Class<? extends Callback> callbackClass) {
		loadLayout.removeAllViews();
		loadLayout.addView(successView);
		successView.setVisibility(callbackClass == SuccessCallback.class ? View.VISIBLE : View.INVISIBLE);
		if (callbackClass != SuccessCallback.class) {
			loadLayout.addView(callbacks.get(callbackClass).getRootView(loadLayout), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public LoadService setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
		transport.order(loadLayout.getContext(), callbacks.get(callbackClass).getRootView(loadLayout));
		return this;
	}
}
