package app.player;

import android.app.Dialog;
import android.view.View;

import com.ralrenia.cache.ui.page.mine.AIMyShareActivity;

/** The app's click dispatcher; kind 18 is the share sheet's callback on the AI share page. */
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
