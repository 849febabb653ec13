package text;

import android.text.TextUtils;

public final class TextReplacer {
	private TextReplacer() {
	}

	public static boolean isEqual(String a, String b) {
		return TextUtils.equals(a, b);
	}
}
