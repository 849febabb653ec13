// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX Logger); not served here, only the members called.
package v;

public final class z0_2 {
	private z0_2() {
	}

	public static void b(String tag, String message) {
	}
}
