/*
 * A static wrapper that turns a color resource id into a color int through ContextCompat.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextCompatHelper {
	private ContextCompatHelper() {
	}

	public static int getColor(Context context, int colorRes) {
		return ContextCompat.getColor(context, colorRes);
	}
}
