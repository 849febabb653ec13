// Shell for a library-internal class that the shrinker merged into the app's dispatchers (camera2 Camera2CapturePipeline and its parts); not served here, only the members called.
package p;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class f0_2 {
	public static class f_2 {
		public static long e;
		public Control a;
	}

	public static class e_2 {
		public ListenableFuture<Object> b;

		public e_2(long timeout, e0_2 checker) {
		}
	}

	public static class a_2 {
		public Control a;
		public Flag b;
	}

	public static class Control {
		public FocusControl h;

		public void h(e_2 listener) {
		}

		public void v(List<x.d0_2> captureConfigs) {
		}
	}

	public static class FocusControl {
		public boolean d;
		public int n;
		public Control a;
	}

	public static class Flag {
		public boolean b;
	}
}
