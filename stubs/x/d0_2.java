// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX CaptureConfig and its Builder); not served here, only the members called.
package x;

public class d0_2 {
	public static class a_2 {
		public int c;
		public boolean e;

		public void c(o.a_2 config) {
		}

		public void b(Object callback) {
		}

		public d0_2 d() {
			return new d0_2();
		}
	}
}
