/*
 * Shows a toast after a save attempt, with a failure text for a null path and otherwise a success
 * text that includes the path.
 */
package player;

import android.content.Context;

import com.ralrenia.cache.R;
import com.ralrenia.cache.utils.ToastUtils2;

public final class ResultCallback {
	public final int kind;

	public ResultCallback(int kind) {
		this.kind = kind;
	}

	public void onResult(Context context, String path) {
		ToastUtils2.show(context, path == null ? context.getString(R.string.acc_save_failed) : context.getString(R.string.acc_save_success, path));
	}
}
