package com.ralrenia.cache.utils

import android.content.Context
import com.ralrenia.cache.PlayerApplication

/** Typed key/value settings in the app's preferences: the default's type picks the stored type. */
object PrefUtils {
	private fun prefs() = PlayerApplication.instance.getSharedPreferences("pref_utils", Context.MODE_PRIVATE)

	@JvmStatic
	operator fun get(key: String, default: Any): Any {
		val p = prefs()
		return when (default) {
			is Int -> p.getInt(key, default)
			is Long -> p.getLong(key, default)
			is Boolean -> p.getBoolean(key, default)
			is Float -> p.getFloat(key, default)
			else -> p.getString(key, default.toString()) ?: default
		}
	}

	@JvmStatic
	operator fun set(key: String, value: Any) {
		val e = prefs().edit()
		when (value) {
			is Int -> e.putInt(key, value)
			is Long -> e.putLong(key, value)
			is Boolean -> e.putBoolean(key, value)
			is Float -> e.putFloat(key, value)
			else -> e.putString(key, value.toString())
		}
		e.apply()
	}
}
