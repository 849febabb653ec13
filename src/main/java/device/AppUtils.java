/*
 * Reads the app's own versionCode from PackageManager and returns 0 if the package lookup throws
 * NameNotFoundException.
 */
package device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtils {
	private AppUtils() {
	}

	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
