// Stand-in for LoadSir (com.kingja.loadsir), written from this app's callers: registers content views for load states.
package com.kingja.loadsir.core;

import android.view.View;
import com.kingja.loadsir.callback.Callback;

import java.util.*;
public class LoadSir {
	private static LoadSir defaultLoadSir = new LoadSir(new ArrayList<>());
	private final List<Callback> callbacks;

	private LoadSir(List<Callback> callbacks) {
		this.callbacks = callbacks;
	}

	public static LoadSir getDefault() {
		return defaultLoadSir;
	}

	public static Builder beginBuilder() {
		return new Builder();
	}

	public LoadService register(View content) {
		return register(content, null);
	}

	public LoadService register(View content, Callback.OnReloadListener onReloadListener) {
		return new LoadService(content, callbacks, onReloadListener);
	}

	/**
	 * This Builder has no setDefaultCallback or build, which LoadSir's Builder offers, so commit
	 * is the only way to install callbacks.
	 */
	public static class Builder {
		private final List<Callback> callbacks = new ArrayList<>();

		public Builder addCallback(Callback callback) {
			callbacks.add(callback);
			return this;
		}

		public void commit() {
			defaultLoadSir = new LoadSir(callbacks);
		}
	}
}
