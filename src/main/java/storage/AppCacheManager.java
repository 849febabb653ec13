/*
 * Stores app config, ad data, upload limits and a mobile-download flag as Gson JSON or booleans in
 * one private SharedPreferences file. Config and ad data are also held in static fields, so reads
 * after the first come from memory. Saving updates the field and writes through to the
 * preferences, and getDomain resolves the same base URL as ApiService.
 */
package storage;

import android.content.*;
import com.google.gson.Gson;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.dc.UpLoadLimit;

import network.ApiService;

public final class AppCacheManager {
	public static final Gson gson = new Gson();
	private static ConfigEntity config;
	private static AdData adData;

	private AppCacheManager() {
	}

	private static SharedPreferences prefs() {
		return PlayerApplication.instance.getSharedPreferences("app_cache", Context.MODE_PRIVATE);
	}

	private static <T> T read(String key, Class<T> cls) {
		String json = prefs().getString(key, null);
		// Returns null when the key is absent, without calling Gson.
		return json == null ? null : gson.fromJson(json, cls);
	}

	private static void write(String key, Object value) {
		// apply writes asynchronously; a null value removes the key.
		prefs().edit().putString(key, value == null ? null : gson.toJson(value)).apply();
	}

	public static ConfigEntity getConfig() {
		// A missing entry leaves config null, so every call tries the preferences again until
		// something is saved.
		if (config == null) {
			config = read("config", ConfigEntity.class);
		}
		return config;
	}

	public static void saveConfig(ConfigEntity entity) {
		config = entity;
		write("config", entity);
	}

	public static AdData adData() {
		if (adData == null) {
			adData = read("ad_data", AdData.class);
		}
		return adData;
	}

	public static void saveAdData(AdData data) {
		adData = data;
		write("ad_data", data);
	}

	public static void saveUploadLimit(UpLoadLimit limit) {
		write("upload_limit", limit);
	}

	public static boolean isMobileDownloadAllowed() {
		// Defaults to false until set.
		return prefs().getBoolean("mobile_download", false);
	}

	public static void setMobileDownloadAllowed(boolean allowed) {
		prefs().edit().putBoolean("mobile_download", allowed).apply();
	}

	public static String getDomain() {
		return ApiService.baseUrl();
	}
}
