// Shell for a library-internal class that the shrinker merged into the app's dispatchers (a CameraX future holder); not served here, only the members called.
package v;

import com.google.common.util.concurrent.n_2;

public class x_2 {
	public n_2<Object> j;
}
