/*
 * Copies a fixed link to the system clipboard as plain text and confirms it with a toast.
 */
package player;

import android.content.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.utils.ToastUtils2;

import app.dialogs.ShareSaveDialog;

public final class ClipboardCopier implements ShareSaveDialog.ShareSaveListener {
	private final Context context;
	private final String link;

	public ClipboardCopier(Context context, String link) {
		this.context = context;
		this.link = link;
	}

	/**
	 * The label is the clip's description; the clipped text is always the link given to the
	 * constructor.
	 */
	public void copy(String label) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(label, link));
		ToastUtils2.show(context, R.string.acc_copy_success);
	}
}
