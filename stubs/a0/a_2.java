// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX AsyncFunction); not served here, only the members called, so the classes compile.
package a0;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2<I, O> {
	ListenableFuture<O> apply(I input);
}
