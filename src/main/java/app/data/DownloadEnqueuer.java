/*
 * Starts a system download of a video into the app's external Movies folder, with the file named
 * by id plus an .mp4 extension.
 */
package app.data;

import android.app.*;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public final class DownloadEnqueuer {
	private DownloadEnqueuer() {
	}

	public static long enqueue(Activity activity, String id, String url) {
		// Returns the download manager's id; any runtime exception, such as a rejected non-HTTP
		// URL, gives -1 instead.
		try {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
					.setDestinationUri(Uri.fromFile(localFile(activity, id)));
			return ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public static File localFile(Context context, String id) {
		return new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), id + ".mp4");
	}
}
