// Shell for a library-internal class that the shrinker merged into the app's dispatchers (datatransport SQLiteEventStore, its clock and its Function); not served here, only the members called.
package x4;

public class m_2 {
	public Clock b;

	public interface a_2<T, U> {
		U apply_2(T input);
	}

	public interface Clock {
		long a();
	}
}
