// Shell for a library-internal class that the shrinker merged into the app's dispatchers (Material ViewUtils: RTL check, insets listener, relative padding); only the members called.
package com.google.android.material.internal;

import android.view.View;

import i1.v0;

public final class x_2 {
	private x_2() {
	}

	public static boolean g(View view) {
		return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}

	public interface b_2 {
		v0 a(View view, v0 insets, c_2 initialPadding);
	}

	public static class c_2 {
		public int a;
		public int b;
		public int c;
		public int d;
	}
}
