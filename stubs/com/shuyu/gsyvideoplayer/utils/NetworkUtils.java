// Stand-in for GSYVideoPlayer's NetworkUtils (com.shuyu.gsyvideoplayer), written from this app's callers: reads the device's connectivity.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.*;
public final class NetworkUtils {
	private NetworkUtils() {
	}

	public static boolean isConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}
}
