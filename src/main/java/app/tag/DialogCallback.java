package app.tag;

import app.alert.ConfirmDialogBuilder;
import router.RouteNavigator;

/** Confirm-dialog answer by kind: 0 opens the AI VIP page. */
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
