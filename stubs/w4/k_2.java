// Shell for a library-internal class that the shrinker merged into the app's dispatchers (datatransport WorkInitializer with its event store and scheduler); not served here, only the members called.
package w4;

public class k_2 {
	public EventStore b;
	public WorkScheduler c;

	public interface EventStore {
		Iterable<q4.s_2> u();
	}

	public interface WorkScheduler {
		void b(q4.s_2 context, int attemptNumber);
	}
}
