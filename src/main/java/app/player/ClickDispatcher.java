/*
 * Click listener keyed by kind; only kind 18 acts, closing the share dialog of the
 * AIMyShareActivity held in target when that dialog exists.
 */
package app.player;

import android.app.Dialog;
import android.view.View;

import com.ralrenia.cache.ui.page.mine.AIMyShareActivity;

public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public ClickDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		if (kind == 18) {
			Dialog shareDialog = ((AIMyShareActivity) target).shareDialog;
			if (shareDialog != null) {
				shareDialog.dismiss();
			}
		}
	}
}
