// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX CaptureProcessorPipeline); not served here, only the members called.
package v;

import java.util.concurrent.Executor;

public class a0_2 {
	public Executor d;
}
