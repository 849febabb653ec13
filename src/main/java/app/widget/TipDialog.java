/*
 * A dialog that shows a message with cancel and confirm buttons. Cancel goes to a ClickDispatcher
 * with kind -1 and this dialog. Confirm calls dismissAndBindPhone on the listener.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralrenia.cache.R;

import app.dialogs.ClickDispatcher;

public class TipDialog extends Dialog {
	public OnConfirmListener listener;

	public TipDialog(Context context, String message) {
		super(context);
		setContentView(R.layout.dialog_tip);
		((TextView) findViewById(R.id.tv_tip_content)).setText(message);
		findViewById(R.id.tv_tip_cancel).setOnClickListener(new ClickDispatcher(-1, this));
		// Confirm does nothing when no listener is set and does not dismiss the dialog itself;
		// closing it is left to the listener.
		findViewById(R.id.tv_tip_confirm).setOnClickListener(v -> {
			if (listener != null) {
				listener.dismissAndBindPhone();
			}
		});
	}

	public interface OnConfirmListener {
		void dismissAndBindPhone();
	}
}
