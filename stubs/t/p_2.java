// Shell for a library-internal class that the shrinker merged into the app's dispatchers (camera2 WaitForRepeatingRequestStart); not served here, only the members called.
package t;

public class p_2 {
	public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<?> d_3;

	public interface b_2 {
		void e();
	}
}
