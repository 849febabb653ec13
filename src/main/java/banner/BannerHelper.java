/*
 * Wires banner item clicks and reports them. The constructor attaches a MultiClickListener with
 * kind 10 and this helper. onBannerClick logs a click event with location, title and url, then
 * opens the ad.
 */
package banner;

import android.app.Activity;

import com.ralrenia.cache.bean.Advertisment;
import com.stx.xhb.xbanner.XBanner;

import analytics.Analytics;
import app.dialogs.MultiClickListener;
import navigation.AdNavigator;

public final class BannerHelper {
	public final String location;

	public BannerHelper(XBanner banner, String location) {
		this.location = location;
		banner.setOnItemClickListener(new MultiClickListener(10, this));
	}

	public static void onBannerClick(Activity activity, Object model, String location) {
		// model must be an Advertisment; any other type throws ClassCastException.
		Advertisment ad = (Advertisment) model;
		Analytics.track("banner_click", location, ad.getTitle(), ad.getUrl());
		AdNavigator.openAdvertisment(activity, ad);
	}
}
