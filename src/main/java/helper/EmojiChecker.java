/*
 * Checks text for emoji by character category, and also navigates to the "/ai/main" route with
 * three extras.
 */
package helper;

import android.app.Activity;

import router.RouteNavigator;

public final class EmojiChecker {
	private EmojiChecker() {
	}

	public static boolean containsEmoji(String text) {
		if (text == null) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			int type = Character.getType(text.charAt(i));
			// Any surrogate char or other-symbol char counts. So any character outside the Basic
			// Multilingual Plane returns true, and null returns false.
			if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
				return true;
			}
		}
		return false;
	}

	public static void open(Activity activity, boolean fromHome, boolean fromTab, int source) {
		RouteNavigator.navigate("/ai/main", "fromHome", fromHome, "fromTab", fromTab, "source", source);
	}
}
