// Shell for a library-internal class that the shrinker merged into the app's dispatchers (a media3 cues consumer); not served here, only the members called.
package n7;

import androidx.media3.extractor.text.CuesWithTiming;

public final class c0_2 {
	private c0_2() {
	}

	public interface a_2 {
		void c(CuesWithTiming cues);
	}
}
