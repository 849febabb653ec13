/*
 * Static navigation helpers built around open. A URL starting with a slash is sent to
 * RouteNavigator as a route, and anything else becomes an ACTION_VIEW intent. The other methods
 * forward to open, go to fixed routes or SearchActivity, or pass a template to a route as Gson
 * JSON.
 */
package navigation;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.text.TextUtils;

import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.utils.GsonHelper;

import router.RouteNavigator;

public final class AdNavigator {
	private AdNavigator() {
	}

	public static void open(Context context, String url) {
		// A null context, or a null or empty URL, is ignored without doing anything.
		if (context == null || TextUtils.isEmpty(url)) {
			return;
		}
		if (url.startsWith("/")) {
			RouteNavigator.navigate(url);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK; without it the platform throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// If no installed app can handle the URI, the ActivityNotFoundException is swallowed and
		// the tap does nothing.
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException ignored) {
		}
	}

	public static void openUrl(Context context, String url) {
		open(context, url);
	}

	public static void open(Context context, String url, String type) {
		open(context, url);
	}

	public static void open(Activity activity) {
		RouteNavigator.navigate("/pay/rechargeGold");
	}

	public static void openPage(Activity activity) {
		RouteNavigator.navigate("/ai/place/rechargeCenter");
	}

	public static void toLogin(Context context) {
		RouteNavigator.navigate("/app/login");
	}

	public static void openAdItem(Activity activity, AdDataItem item) {
		if (item != null) {
			open(activity, item.getUrl());
		}
	}

	public static void openAdvertisment(Activity activity, Advertisment ad) {
		if (ad != null) {
			open(activity, ad.getUrl());
		}
	}

	public static void openTemplate(Activity activity, Object template) {
		RouteNavigator.navigate("/ai/temp/image", "template", GsonHelper.get().toJson(template));
	}

	public static void search(Activity activity, String keyword, String functionId, String functionName) {
		SearchActivity.start(activity, keyword, functionId, functionName);
	}
}
