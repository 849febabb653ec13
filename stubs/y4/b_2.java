// Shell for a library-internal class that the shrinker merged into the app's dispatchers (datatransport SynchronizationGuard and its CriticalSection); not served here, only the members called.
package y4;

public interface b_2 {
	interface a_2 {
		Object S();
	}
}
