/*
 * Builds ARouter navigations from a path plus key/value extras and launches them from the most
 * recently registered live host. Activities and fragments call register and unregister so that
 * context() can find a usable Context. handleMineItemClick sends web links to AdNavigator, and
 * sends other paths through the login check and then navigate.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.MineBean;

import java.io.Serializable;
import java.util.*;
import navigation.AdNavigator;

public final class RouteNavigator {
	/**
	 * Hosts are kept in registration order; context() scans from the newest entry backward.
	 */
	private static final List<Object> hosts = new ArrayList<>();

	private RouteNavigator() {
	}

	public static void register(Object host) {
		// Uses equals, so registering the same host twice keeps one entry.
		if (!hosts.contains(host)) {
			hosts.add(host);
		}
	}

	public static void unregister(Object host) {
		hosts.remove(host);
	}

	public static Object navigate(String path, Object... keyValues) {
		Postcard postcard = RouterHelper.instance().build(path);
		// Arguments are read in key/value pairs, and an unpaired trailing key is ignored. For
		// example, navigate("/a", "id", 5, "x") adds withInt("id", 5) and drops "x".
		for (int i = 0; keyValues != null && i + 1 < keyValues.length; i += 2) {
			String key = String.valueOf(keyValues[i]);
			Object value = keyValues[i + 1];
			if (value instanceof Integer) {
				postcard.withInt(key, (Integer) value);
			} else if (value instanceof Long) {
				postcard.withLong(key, (Long) value);
			} else if (value instanceof Boolean) {
				postcard.withBoolean(key, (Boolean) value);
			} else if (value instanceof Parcelable) {
				postcard.withParcelable(key, (Parcelable) value);
			} else if (value instanceof Serializable && !(value instanceof String)) {
				postcard.withSerializable(key, (Serializable) value);
			} else {
				// Null and other values become strings, with null kept as a null extra.
				postcard.withString(key, value == null ? null : value.toString());
			}
		}
		return postcard.navigation(context());
	}

	public static void handleMineItemClick(MineBean item, Fragment fragment) {
		if (item == null || item.getPath() == null) {
			return;
		}
		String path = item.getPath();
		// Any path starting with "http" opens as a web link, with no login check.
		if (path.startsWith("http")) {
			AdNavigator.open(fragment.requireActivity(), path);
		} else if (item.isNeedLogin() && PlayerApplication.instance.isNotLoggedIn()) {
			navigate("/app/login");
		} else {
			navigate(path, "title", item.getTitle());
		}
	}

	private static Context context() {
		for (int i = hosts.size() - 1; i >= 0; i--) {
			Object host = hosts.get(i);
			// Finishing activities and detached fragments are skipped; if none qualify, the
			// application context is used.
			if (host instanceof Activity && !((Activity) host).isFinishing()) {
				return (Activity) host;
			}
			if (host instanceof Fragment && ((Fragment) host).getActivity() != null) {
				return ((Fragment) host).getActivity();
			}
		}
		return PlayerApplication.instance;
	}
}
