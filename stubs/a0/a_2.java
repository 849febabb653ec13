// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX AsyncFunction); not served here, only the members called, so the classes compile.
package a0;

import com.google.common.util.concurrent.n_2;

public interface a_2<I, O> {
	n_2<O> apply(I input);
}
