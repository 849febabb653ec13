/*
 * Static accessors for the current user's id and for two host strings stored in SharedPreferences
 * through SPUtils.
 */
package config;

import com.blankj.utilcode.util.SPUtils;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.UserInfo;

public final class ConfigStore {
	private ConfigStore() {
	}

	public static String getUserId() {
		// Returns an empty string when the application instance, its user info or the user id is
		// null.
		UserInfo user = PlayerApplication.instance == null ? null : PlayerApplication.instance.getUserInfo();
		return user == null || user.getUser_id() == null ? "" : user.getUser_id();
	}

	public static String replaceFrom() {
		return SPUtils.getInstance().getString("movie_original_host", "");
	}

	public static String replaceTo() {
		return SPUtils.getInstance().getString("movie_dns_host", "");
	}
}
