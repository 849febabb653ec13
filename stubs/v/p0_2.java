// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX ImageCapture request processor's ImageCaptor); not served here, only the members called.
package v;

public final class p0_2 {
	private p0_2() {
	}

	public static final class j_2 {
		private j_2() {
		}

		public interface b_2 {
		}
	}
}
