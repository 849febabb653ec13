/*
 * Stores JSON strings in a private "cache_utils" `SharedPreferences` file and reads them back as
 * objects of a given class through the shared Gson.
 */
package com.ralrenia.cache.utils

import android.content.Context
import com.ralrenia.cache.PlayerApplication

class CacheUtils {
	companion object {
		private fun prefs() = PlayerApplication.instance.getSharedPreferences("cache_utils", Context.MODE_PRIVATE)

		@JvmStatic
		fun save(json: String?, key: String) {
			// A null json is stored as null, which `SharedPreferences` treats as removing the key.
			prefs().edit().putString(key, json).apply()
		}

		@JvmStatic
		fun get(cls: Class<*>, key: String): Any? {
			val json = prefs().getString(key, null) ?: return null
			// JSON that fails to parse into `cls` gives null, the same as a missing key.
			return try {
				GsonHelper.get().fromJson(json, cls)
			} catch (e: Exception) {
				null
			}
		}
	}
}
