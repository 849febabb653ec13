// Shell for a library-internal class that the shrinker merged into the app's dispatchers (a CameraX filter and its info); not served here, only the members called.
package x;

public final class u1 {
	private u1() {
	}

	public interface a_2 {
		boolean b(b_2 info);
	}

	public static class b_2 {
		public boolean c;
	}
}
