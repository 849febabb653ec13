/*
 * Null-tolerant text setting and a check for mainland-style mobile numbers.
 */
package com.ralrenia.cache.utils;

import android.widget.TextView;

public final class TextViewUtils {
	private TextViewUtils() {
	}

	public static void setText(TextView view, CharSequence text) {
		if (view != null) {
			view.setText(text == null ? "" : text);
		}
	}

	public static boolean isPhoneNumber(String text) {
		// Needs exactly 11 digits, starting with 1 and then a digit from 3 to 9: "13" followed by
		// nine digits passes, while a "12" prefix or a 10-digit string fails.
		return text != null && text.matches("1[3-9]\\d{9}");
	}
}
