/*
 * Folder sheet with a new-folder action and a cancel action. New-folder closes this sheet and
 * opens a CreateFolderDialog with the same listener, so the created folder reaches the original
 * caller.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.dialog.base.BaseDialog;
import app.util.UiUtils;

public class FolderDialog extends BaseDialog {
	private final OnFolderAddedListener listener;

	public FolderDialog(OnFolderAddedListener listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_folder_sheet;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		UiUtils.onClick(view, R.id.tv_new_folder, v -> {
			dismiss();
			new CreateFolderDialog(requireActivity(), listener).show();
		});
		UiUtils.onClick(view, R.id.tv_cancel, v -> dismiss());
	}

	/**
	 * Receives a folder after the server has created it.
	 */
	public interface OnFolderAddedListener {
		void onFolderAdded(SheetFolder folder);
	}
}
