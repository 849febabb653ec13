// Shell for a library-internal class that the shrinker merged into the app's dispatchers (androidx core WindowInsetsCompat as Material's internals use it); only the members called.
package i1;

public abstract class v0 {
	public abstract int c();

	public abstract int d();
}
