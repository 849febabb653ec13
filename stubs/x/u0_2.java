// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX ImageReaderProxy); not served here, only the members called.
package x;

public interface u0_2 {
	v.u0_2 g();

	v.u0_2 a();

	interface a_2 {
		void a(u0_2 reader);
	}
}
