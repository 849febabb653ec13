/*
 * A message dialog whose single confirm view calls the public listener's dismissDialog. The dialog
 * never dismisses itself, so closing it is left to that listener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralrenia.cache.R;

public class WithdrawTipDialog extends Dialog {
	public OnDismissClickListener listener;

	public WithdrawTipDialog(Context context, String message) {
		super(context);
		setContentView(R.layout.dialog_withdraw_tip);
		((TextView) findViewById(R.id.tv_tip)).setText(message);
		findViewById(R.id.tv_confirm).setOnClickListener(v -> listener.dismissDialog());
	}

	public interface OnDismissClickListener {
		void dismissDialog();
	}
}
