/*
 * A dialog inflated from a layout with a refresh view and a cancel view. Refresh gets an
 * ActionClickListener built with code 10 and this dialog, and cancel only dismisses. The Callback
 * passed in is kept in a public field for code outside the constructor.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.main.ActionClickListener;

public class ActionDialog extends Dialog {
	public final Callback callback;

	public ActionDialog(Context context, Callback callback) {
		super(context);
		this.callback = callback;
		setContentView(R.layout.dialog_action);
		findViewById(R.id.tv_action_refresh).setOnClickListener(new ActionClickListener(10, this));
		findViewById(R.id.tv_action_cancel).setOnClickListener(v -> dismiss());
	}

	public interface Callback {
		void onResult(int code, String text);
	}
}
