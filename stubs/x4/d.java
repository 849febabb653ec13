// Shell for a library-internal class that the shrinker merged into the app's dispatchers (datatransport ClientHealthMetricsStore); not served here, only the members called.
package x4;

public interface d {
	Object g();

	void a();
}
