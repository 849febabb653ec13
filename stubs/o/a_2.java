// Shell for a library-internal class that the shrinker merged into the app's dispatchers (camera2 Camera2ImplConfig); not served here, only the members called.
package o;

import android.hardware.camera2.CaptureRequest;

public class a_2 {
	public a_2(x.f1_2 config) {
	}

	public static Object A(CaptureRequest.Key<?> key) {
		return key;
	}
}
