// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX OperationCanceledException holder); not served here, only the members called.
package v;

public final class l_2 {
	private l_2() {
	}

	public static final class a_2 extends Exception {
		public a_2(String message) {
			super(message);
		}
	}
}
