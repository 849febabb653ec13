/*
 * Key-value settings in a private "pref_utils" `SharedPreferences` file. Every value is stored as
 * its `toString()` text.
 */
package com.ralrenia.cache.utils

import android.content.Context
import com.ralrenia.cache.PlayerApplication

object PrefUtils {
	private fun prefs() = PlayerApplication.instance.getSharedPreferences("pref_utils", Context.MODE_PRIVATE)

	/**
	 * Values always come back as strings: `get("n", 5)` returns "5" when the key is unset, not the
	 * Int 5.
	 */
	@JvmStatic
	operator fun get(key: String, default: Any): Any = prefs().getString(key, default.toString()) ?: default

	@JvmStatic
	operator fun set(key: String, value: Any) {
		prefs().edit().putString(key, value.toString()).apply()
	}
}
