// Stand-in for LoadSir (com.kingja.loadsir), written from this app's callers: registers content views for load states.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.*;
import com.kingja.loadsir.callback.Callback;

import java.util.*;
public class LoadSir {
	private static volatile LoadSir defaultLoadSir;
	private final List<Callback> callbacks;
	private final Class<? extends Callback> defaultCallback;

	private LoadSir(Builder builder) {
		callbacks = new ArrayList<>(builder.callbacks);
		defaultCallback = builder.defaultCallback;
	}

	public static LoadSir getDefault() {
		if (defaultLoadSir == null) {
			synchronized (LoadSir.class) {
				if (defaultLoadSir == null) {
					defaultLoadSir = new Builder().build();
				}
			}
		}
		return defaultLoadSir;
	}

	public static Builder beginBuilder() {
		return new Builder();
	}

	public LoadService register(Object target) {
		return register(target, null);
	}

	public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
		View content;
		if (target instanceof Activity) {
			ViewGroup root = ((Activity) target).findViewById(android.R.id.content);
			content = root.getChildAt(0);
		} else if (target instanceof View) {
			content = (View) target;
		} else {
			throw new IllegalArgumentException("LoadSir registers an Activity or a View");
		}
		return new LoadService(content, callbacks, defaultCallback, onReloadListener);
	}

	public static class Builder {
		private final List<Callback> callbacks = new ArrayList<>();
		private Class<? extends Callback> defaultCallback;

		public Builder addCallback(Callback callback) {
			callbacks.add(callback);
			return this;
		}

		public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
			this.defaultCallback = defaultCallback;
			return this;
		}

		public void commit() {
			defaultLoadSir = new LoadSir(this);
		}

		public LoadSir build() {
			return new LoadSir(this);
		}
	}
}
