// Shell for a library-internal class that the shrinker merged into the app's dispatchers (camera2 focus/metering control); not served here, only the members called.
package p;

import java.util.concurrent.Executor;

public class y1_2 {
	public Executor b;
}
