/*
 * Holds one `Gson` instance for the whole app.
 */
package com.ralrenia.cache.utils;

import com.google.gson.Gson;

public final class GsonHelper {
	private static final Gson GSON = new Gson();

	private GsonHelper() {
	}

	public static Gson get() {
		return GSON;
	}
}
