// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX ImageProxy); not served here, only the members called.
package v;

public interface u0_2 {
	void close();
}
