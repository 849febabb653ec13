/*
 * Popup that lists action strings vertically as text rows, each wired to a ClickDispatcher that
 * receives this popup. The clickListener and dismissOnClick fields are public so that code
 * receiving the popup can read them.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.*;
import app.dialogs.ClickDispatcher;

public final class ActionPopup extends PopupWindow {
	public final View.OnClickListener clickListener;
	public final boolean dismissOnClick;

	public ActionPopup(Context context, String[] actions, View.OnClickListener clickListener, boolean dismissOnClick) {
		// The final true makes the popup focusable, so it takes touches and the back key while
		// open.
		super(new LinearLayout(context), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		this.clickListener = clickListener;
		this.dismissOnClick = dismissOnClick;
		LinearLayout list = (LinearLayout) getContentView();
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < actions.length; i++) {
			TextView item = new TextView(context);
			item.setText(actions[i]);
			// The row index is stored as the tag so one shared dispatch path can tell which action
			// was clicked.
			item.setTag(i);
			// Padding values are raw pixels, not dp.
			item.setPadding(40, 24, 40, 24);
			item.setOnClickListener(new ClickDispatcher(15, this));
			list.addView(item);
		}
	}
}
