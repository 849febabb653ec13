// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX PreviewStreamStateObserver); not served here, only the members called.
package androidx.camera.view;

public class a_2 {
	public void a(PreviewView.StreamState state) {
	}
}
