/*
 * A dialog built in code as a vertical LinearLayout with a message text above a second text used
 * as the button. That button text gets a ClickDispatcher built with code 4 and this dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.*;
import com.google.android.material.search.ClickDispatcher;

public final class AppDialog extends Dialog {
	public AppDialog(Context context, String message, String button) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(context);
		text.setText(message);
		TextView close = new TextView(context);
		close.setText(button);
		close.setOnClickListener(new ClickDispatcher(4, this));
		layout.addView(text);
		layout.addView(close);
		setContentView(layout);
	}
}
