// Shell for a library-internal class that the shrinker merged into the app's dispatchers (camera2 capture-complete future holder); not served here, only the members called.
package w;

public class e_2 {
	public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<?> a;
}
