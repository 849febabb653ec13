package com.ralrenia.cache.money;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrenia.cache.AppTest;
import org.robolectric.shadows.ShadowToast;

/** This area's shared steps: tap a list row, the latest toast. */
abstract class Money extends AppTest {
	static void row(View root, int list, int i) {
		((RecyclerView) root.findViewById(list)).getChildAt(i).performClick();
		idle();
	}

	static void row(Activity a, int list, int i) {
		row(a.getWindow().getDecorView(), list, i);
	}

	static String toast() {
		StringBuilder b = new StringBuilder(ShadowToast.getTextOfLatestToast() + "");
		if (ShadowToast.getLatestToast().getView() != null) collect(ShadowToast.getLatestToast().getView(), b);
		return b.toString().replaceAll("^null| \\| ", "");
	}
}
