// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX MutableOptionsBundle); not served here, only the members called.
package x;

public class b1_2 {
	public static b1_2 B() {
		return new b1_2();
	}

	public void D(Object option, Object value) {
	}
}
