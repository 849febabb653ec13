// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk): an analytics service, here a plain stand-in holding the channel the app reads.
package com.umeng.commonsdk;

public final class UMConfigure {
	public static String sChannel = "";

	private UMConfigure() {
	}
}
