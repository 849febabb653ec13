package com.ralrenia.cache.content;

import android.app.Activity;
import android.view.*;
import android.widget.TextView;
import com.ralrenia.cache.AppTest;

/** Taps the nearest clickable view around the first text shown as s. */
public abstract class Content extends AppTest {
	static String text(View v) {
		StringBuilder out = new StringBuilder();
		collect(v, out);
		return out.toString();
	}

	static boolean tap(Activity a, String s) {
		return tap(a.getWindow().getDecorView(), s);
	}

	static boolean tap(View v, String s) {
		if (v.getVisibility() != View.VISIBLE) return false;
		if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) {
			for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
				if (p.hasOnClickListeners()) {
					p.performClick();
					idle();
					return true;
				}
			}
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (tap(((ViewGroup) v).getChildAt(i), s)) return true;
		}
		return false;
	}
}
