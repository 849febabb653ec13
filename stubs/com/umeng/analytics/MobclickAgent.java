// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics): an analytics service, here a plain stand-in that sends nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
	private MobclickAgent() {
	}

	public static void onPageStart(String pageName) {
	}

	public static void onPageEnd(String pageName) {
	}

	public static void onPause(Context context) {
	}
}
