// Shell for a library-internal class that the shrinker merged into the app's dispatchers (camera2 capture-result checker); not served here, only the members called.
package p;

public class e0_2 {
	public e0_2(int kind) {
	}
}
