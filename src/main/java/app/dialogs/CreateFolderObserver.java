/*
 * Handles a successful folder creation: shows a toast, closes the dialog, then hands the new
 * folder to the dialog's listener.
 */
package app.dialogs;

import android.app.Activity;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.utils.ToastUtils2;

import network.ActivityObserver;

public final class CreateFolderObserver extends ActivityObserver<SheetFolder> {
	private final CreateFolderDialog dialog;

	public CreateFolderObserver(CreateFolderDialog dialog, Activity activity) {
		super(activity, true);
		this.dialog = dialog;
	}

	@Override
	public void onHandleSuccess(SheetFolder folder) {
		ToastUtils2.show(dialog.activity, R.string.folder_created);
		dialog.dismiss();
		// Skipped when no listener was given or the server returned no folder, so the listener
		// never receives null.
		if (dialog.listener != null && folder != null) {
			dialog.listener.onFolderAdded(folder);
		}
	}
}
