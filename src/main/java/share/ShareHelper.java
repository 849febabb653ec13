/*
 * Opens the system share chooser for plain text, then immediately invokes the callback with a null
 * view.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class ShareHelper {
	private ShareHelper() {
	}

	public static void share(Activity activity, String text, View.OnClickListener callback) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, null));
		// Runs as soon as the chooser is launched, so the callback cannot tell whether anything
		// was shared.
		callback.onClick(null);
	}
}
