// Shell for a library-internal class that the shrinker merged into the app's dispatchers (a camera Preconditions helper); not served here, only the members called.
package y5;

public final class a_2 {
	private a_2() {
	}

	public static void j(String message, boolean state) {
		if (!state) {
			throw new IllegalStateException(message);
		}
	}
}
