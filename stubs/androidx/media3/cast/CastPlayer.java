// Shell for a library-internal class that the shrinker merged into the app's dispatchers (media3-cast CastPlayer's listener lambdas); media3-cast is not served here, only the members called.
package androidx.media3.cast;

import androidx.media3.common.*;
public class CastPlayer {
	public static void b(CastPlayer player, Player.Listener listener) {
	}

	public static void c(Timeline timeline, Player.Listener listener) {
	}

	public static void g(MediaItem mediaItem, Player.Listener listener) {
	}

	public static void j(CastPlayer player, Player.Listener listener) {
	}
}
