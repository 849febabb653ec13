/*
 * Lets a screen pick one image from the system picker, preview it, and turn it into Base64 text
 * for upload. choosePhoto starts the picker, and the host must forward its onActivityResult here
 * to store the Uri and update the preview. encodedPhoto then reads that Uri, and clear resets
 * both. ImageTempPresenter extends this class, and AIPresenter receives instances of it.
 */
package photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.*;
public class PhotoPresenter {
	/**
	 * Request code used to recognize the picker result in onActivityResult.
	 */
	public static final int REQUEST_PHOTO = 0x51;
	protected final Activity activity;
	private final Fragment fragment;
	private final ImageView preview;
	public Uri photo;

	public PhotoPresenter(Activity activity, ImageView preview) {
		this.activity = activity;
		this.fragment = null;
		this.preview = preview;
	}

	public PhotoPresenter(Fragment fragment, ImageView preview) {
		// requireActivity throws if the fragment is not attached, so construct only after
		// attachment.
		this.activity = fragment.requireActivity();
		this.fragment = fragment;
		this.preview = preview;
	}

	public void choosePhoto() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
		if (fragment != null) {
			// Launching through the fragment routes the result to the fragment's onActivityResult
			// rather than the activity's.
			fragment.startActivityForResult(intent, REQUEST_PHOTO);
		} else {
			activity.startActivityForResult(intent, REQUEST_PHOTO);
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_PHOTO) {
			return false;
		}
		if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
			photo = data.getData();
			preview.setImageURI(photo);
		}
		// Returns true for its own request code even when cancelled, telling the caller the result
		// was consumed.
		return true;
	}

	public void clear() {
		photo = null;
		preview.setImageResource(com.ralrenia.cache.R.drawable.ai_add_photo);
	}

	/**
	 * Reads the whole image into memory and returns it as single-line Base64, for example 3 bytes
	 * become 4 characters. It returns null when there is no photo, no stream or any read error.
	 */
	public String encodedPhoto() {
		if (photo == null) {
			return null;
		}
		try (InputStream in = activity.getContentResolver().openInputStream(photo)) {
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		} catch (Exception e) {
			return null;
		}
	}
}
