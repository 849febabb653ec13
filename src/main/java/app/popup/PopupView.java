/*
 * Wraps a focusable, content-sized popup window that closes on an outside touch and drops down
 * below an anchor, shifted horizontally by the given pixel offset.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

public class PopupView {
	private final PopupWindow window;

	public PopupView(View content) {
		window = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setOutsideTouchable(true);
	}

	public boolean isShowing() {
		return window.isShowing();
	}

	public void showAt(int offsetPx, View anchor) {
		window.showAsDropDown(anchor, offsetPx, 0);
	}

	public void dismiss() {
		window.dismiss();
	}
}
