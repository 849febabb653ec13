// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX OptionsBundle); not served here, only the members called.
package x;

public class f1_2 {
	public static f1_2 A(b1_2 options) {
		return new f1_2();
	}
}
