/*
 * A confirm dialog with two buttons and an optional title. At click time each button runs its
 * listener if one is set, and otherwise dismisses. So once a listener is assigned, dismissing is
 * up to that listener, and listeners can be set at any point after construction.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralrenia.cache.R;

public class ConfirmDialog extends Dialog {
	public TextView confirmButton;
	public TextView cancelButton;
	public OnConfirmListener onConfirmListener;
	public OnCancelListener onCancelListener;

	public ConfirmDialog(Context context, String title, String content) {
		super(context);
		setContentView(R.layout.dialog_confirm);
		TextView titleView = findViewById(R.id.tv_dialog_title);
		titleView.setText(title);
		// A null or empty title hides the title view, which is what the two-argument constructor
		// relies on when it passes null.
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
		confirmButton = findViewById(R.id.tv_dialog_confirm);
		cancelButton = findViewById(R.id.tv_dialog_cancel);
		confirmButton.setOnClickListener(v -> {
			if (onConfirmListener != null) {
				onConfirmListener.onConfirm();
			} else {
				dismiss();
			}
		});
		cancelButton.setOnClickListener(v -> {
			if (onCancelListener != null) {
				onCancelListener.onCancel();
			} else {
				dismiss();
			}
		});
	}

	public ConfirmDialog(Context context, String content) {
		this(context, null, content);
	}

	public interface OnConfirmListener {
		void onConfirm();
	}

	public interface OnCancelListener {
		void onCancel();
	}
}
