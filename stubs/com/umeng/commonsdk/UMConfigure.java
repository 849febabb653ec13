// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk): an analytics service, here a plain stand-in that only keeps the channel it is given.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
	public static final int DEVICE_TYPE_PHONE = 1;
	public static String sChannel = "";

	private UMConfigure() {
	}

	public static void preInit(Context context, String appKey, String channel) {
		sChannel = channel == null ? "" : channel;
	}

	public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
		sChannel = channel == null ? "" : channel;
	}

	public static void setLogEnabled(boolean enabled) {
	}
}
