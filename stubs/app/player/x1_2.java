// Shell for a library-internal class that the shrinker merged into the app's dispatchers (a camera2 capture callback around a completer); not served here, only the members called.
package app.player;

public class x1_2 {
	public x1_2(androidx.concurrent.futures.CallbackToFutureAdapter.Completer<?> completer) {
	}
}
