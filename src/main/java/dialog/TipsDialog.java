/*
 * A tip dialog whose cancel view dismisses and whose confirm view gets an ActionClickListener
 * built with code 9 and this dialog. show builds a dialog, wraps the given Kotlin function in a
 * TipsConfirmAction as confirmListener, and then displays it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.main.ActionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import listeners.TipsConfirmAction;

public class TipsDialog extends Dialog {
	public OnConfirmListener confirmListener;

	public TipsDialog(Context context, String message) {
		super(context);
		setContentView(R.layout.dialog_tip);
		((TextView) findViewById(R.id.tv_tip_content)).setText(message);
		findViewById(R.id.tv_tip_cancel).setOnClickListener(v -> dismiss());
		findViewById(R.id.tv_tip_confirm).setOnClickListener(new ActionClickListener(9, this));
	}

	public static TipsDialog show(Context context, String message, Function0<Unit> clickInterface) {
		TipsDialog dialog = new TipsDialog(context, message);
		// The constructor does not set confirmListener, so a dialog built directly has none unless
		// code assigns it, as is done here.
		dialog.confirmListener = new TipsConfirmAction(clickInterface, dialog);
		dialog.show();
		return dialog;
	}

	public interface OnConfirmListener {
		void onConfirm();
	}
}
