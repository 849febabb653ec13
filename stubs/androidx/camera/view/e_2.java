// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX TextureViewImplementation); not served here, only the members called.
package androidx.camera.view;

import java.util.concurrent.atomic.AtomicReference;

public class e_2 {
	public final AtomicReference<androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void>> k = new AtomicReference<>();
}
