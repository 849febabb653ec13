/*
 * Plain dialog for typing a new folder title. Cancel closes it, confirm goes to ClickDispatcher
 * kind 2 with this dialog, and activity and listener stay public for the creation callback.
 */
package app.dialogs;

import android.app.*;
import android.widget.EditText;

import com.ralrenia.cache.R;

public class CreateFolderDialog extends Dialog {
	public final Activity activity;
	public final FolderDialog.OnFolderAddedListener listener;
	public EditText titleInput;

	public CreateFolderDialog(Activity activity, FolderDialog.OnFolderAddedListener listener) {
		super(activity);
		this.activity = activity;
		this.listener = listener;
		setContentView(R.layout.dialog_create_folder);
		// Views are looked up only after setContentView, because the dialog has no content before
		// it.
		titleInput = findViewById(R.id.et_folder_title);
		findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
		findViewById(R.id.tv_confirm).setOnClickListener(new ClickDispatcher(2, this));
	}
}
