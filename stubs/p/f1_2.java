// Shell for a library-internal class that the shrinker merged into the app's dispatchers (camera2 CaptureSession); not served here, only the members called.
package p;

public class f1_2 {
	public final Object a = new Object();
	public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<?> n;
}
