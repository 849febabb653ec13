/*
 * Draws a view into an ARGB bitmap and writes it as a PNG to the app's external pictures
 * directory. It then reports the file path to the callback, or null if any exception occurs.
 */
package image;

import android.app.Activity;
import android.graphics.*;
import android.os.Environment;
import android.view.View;

import java.io.*;
import player.ResultCallback;

public final class QrCodeHelper {
	private QrCodeHelper() {
	}

	public static void saveView(Activity activity, View view, ResultCallback callback) {
		// An unmeasured view with zero size is drawn into a 600x400 bitmap instead, because
		// createBitmap rejects zero dimensions.
		int width = view.getWidth() > 0 ? view.getWidth() : 600;
		int height = view.getHeight() > 0 ? view.getHeight() : 400;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "proof_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			callback.onResult(activity, file.getAbsolutePath());
		} catch (Exception e) {
			callback.onResult(activity, null);
		}
	}
}
