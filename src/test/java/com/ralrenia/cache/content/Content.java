/*
 * Test base adding a label-driven tap. It searches the view tree depth first for a visible
 * TextView whose text equals the label, then clicks that view or its nearest ancestor with a click
 * listener.
 */
package com.ralrenia.cache.content;

import android.app.Activity;
import android.view.*;
import android.widget.TextView;
import com.ralrenia.cache.AppTest;

/** Taps the nearest clickable view around the first text shown as label. */
public abstract class Content extends AppTest {
	/**
	 * Unlike AppTest.text, the result keeps its trailing separator.
	 */
	static String text(View v) {
		StringBuilder out = new StringBuilder();
		collect(v, out);
		return out.toString();
	}

	static boolean tap(Activity a, String label) {
		return tap(a.getWindow().getDecorView(), label);
	}

	static boolean tap(View v, String label) {
		if (v.getVisibility() != View.VISIBLE) return false;
		if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
			// If no ancestor is clickable, the search goes on with later siblings.
			for (View parent = v; parent != null; parent = parent.getParent() instanceof View ? (View) parent.getParent() : null) {
				if (parent.hasOnClickListeners()) {
					parent.performClick();
					idle();
					return true;
				}
			}
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (tap(((ViewGroup) v).getChildAt(i), label)) return true;
		}
		return false;
	}
}
