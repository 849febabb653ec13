/*
 * Confirm handler that navigates to the AI main route with tab set to vip; cancel does nothing.
 */
package app.tag;

import app.alert.ConfirmDialogBuilder;
import router.RouteNavigator;

public final class DialogCallback implements ConfirmDialogBuilder.Listener {
	public final int kind;

	public DialogCallback(int kind) {
		this.kind = kind;
	}

	@Override
	public void onConfirm() {
		RouteNavigator.navigate("/ai/main", "tab", "vip");
	}

	@Override
	public void onCancel() {
	}
}
