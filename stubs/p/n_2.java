// Shell for a library-internal class that the shrinker merged into the app's dispatchers (a camera task lambda); not served here, only the members called.
package p;

public class n_2 implements Runnable {
	public n_2(Object owner, int kind, Object argument) {
	}

	@Override
	public void run() {
	}
}
