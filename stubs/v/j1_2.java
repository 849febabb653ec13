// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX MetadataImageReader); not served here, only the members called.
package v;

public class j1_2 {
	public final Object m = new Object();

	public void h(x.u0_2 reader) {
	}
}
