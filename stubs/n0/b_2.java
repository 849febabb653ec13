// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX CallbackToFutureAdapter: a_2 Completer, c_2 Resolver); not served here, only the members called.
package n0;

public final class b_2 {
	private b_2() {
	}

	public interface a_2<T> {
		boolean a(T value);

		boolean b(Throwable t);
	}

	public interface c_2<T> {
		Object b(a_2<T> completer);
	}
}
