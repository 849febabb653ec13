// Stand-in for LoadSir's LoadService (com.kingja.loadsir), written from this app's callers: shows one load state over a content view.
package com.kingja.loadsir.core;

import android.view.*;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.*;
import java.util.*;
public class LoadService {
	private final FrameLayout loadLayout;
	private final View successView;
	private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
	private final Callback.OnReloadListener onReloadListener;
	private Class<? extends Callback> current = SuccessCallback.class;

	LoadService(View content, List<Callback> prototypes, Class<? extends Callback> defaultCallback, Callback.OnReloadListener onReloadListener) {
		this.successView = content;
		this.onReloadListener = onReloadListener;
		loadLayout = new FrameLayout(content.getContext());
		ViewGroup parent = (ViewGroup) content.getParent();
		ViewGroup.LayoutParams params = content.getLayoutParams();
		if (parent != null) {
			int index = parent.indexOfChild(content);
			parent.removeView(content);
			if (params != null) {
				parent.addView(loadLayout, index, params);
			} else {
				parent.addView(loadLayout, index);
			}
		} else if (params != null) {
			loadLayout.setLayoutParams(params);
		}
		loadLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		for (Callback prototype : prototypes) {
			try {
				Callback callback = prototype.getClass().getDeclaredConstructor().newInstance();
				callback.setOnReloadListener(onReloadListener);
				callbacks.put(callback.getClass(), callback);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("LoadSir callbacks need a no-argument constructor: " + prototype.getClass(), e);
			}
		}
		if (defaultCallback != null) {
			showCallback(defaultCallback);
		}
	}

	public void showSuccess() {
		showCallback(SuccessCallback.class);
	}

	public void showCallback(Class<? extends Callback> callbackClass) {
		for (int i = loadLayout.getChildCount() - 1; i >= 0; i--) {
			if (loadLayout.getChildAt(i) != successView) {
				loadLayout.removeViewAt(i);
			}
		}
		current = callbackClass;
		if (callbackClass == SuccessCallback.class) {
			successView.setVisibility(View.VISIBLE);
			return;
		}
		successView.setVisibility(View.INVISIBLE);
		loadLayout.addView(callback(callbackClass).getRootView(loadLayout.getContext(), loadLayout),
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public Class<? extends Callback> getCurrentCallback() {
		return current;
	}

	public FrameLayout getLoadLayout() {
		return loadLayout;
	}

	public LoadService setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
		Callback callback = callback(callbackClass);
		transport.order(loadLayout.getContext(), callback.getRootView(loadLayout.getContext(), loadLayout));
		return this;
	}

	private Callback callback(Class<? extends Callback> callbackClass) {
		Callback callback = callbacks.get(callbackClass);
		if (callback == null) {
			throw new IllegalArgumentException("The callback (" + callbackClass.getSimpleName() + ") is not added to LoadSir");
		}
		return callback;
	}
}
