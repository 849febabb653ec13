/*
 * Keeps tracking events in memory and in the debug log as one pipe-joined line, with null fields
 * left empty; for example track("play", null, "x", null) gives "play||x|".
 */
package analytics;

import android.util.Log;

import java.util.*;
public final class Analytics {
	public static final List<String> events = new ArrayList<>();

	private Analytics() {
	}

	public static void track(String event, String label, String name, String extra) {
		String line = event + "|" + (label == null ? "" : label) + "|" + (name == null ? "" : name) + "|" + (extra == null ? "" : extra);
		events.add(line);
		Log.d("Analytics", line);
	}
}
