// Shell for a library-internal class that the shrinker merged into the app's dispatchers (datatransport SynchronizationException); not served here, only the members called.
package y4;

public class a_2 extends RuntimeException {
	public a_2(String message, Throwable cause) {
		super(message, cause);
	}
}
