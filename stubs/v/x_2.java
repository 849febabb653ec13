// Shell for a library-internal class that the shrinker merged into the app's dispatchers (a CameraX future holder); not served here, only the members called.
package v;

import com.google.common.util.concurrent.ListenableFuture;

public class x_2 {
	public ListenableFuture<Object> j;
}
