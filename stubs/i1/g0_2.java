// Shell for a library-internal class that the shrinker merged into the app's dispatchers (androidx core ViewCompat as Material's internals use it); only the members called.
package i1;

import android.view.View;

public final class g0_2 {
	private g0_2() {
	}

	public static final class d {
		private d() {
		}

		public static void s(View view, int mode) {
			view.setImportantForAccessibility(mode);
		}
	}
}
