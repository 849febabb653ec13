/*
 * A TipsDialog confirm listener that runs the given Kotlin function and then dismisses the dialog,
 * so the action runs while the dialog is still showing.
 */
package listeners;

import dialog.TipsDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TipsConfirmAction implements TipsDialog.OnConfirmListener {
	public final Function0<Unit> clickInterface;
	public final TipsDialog tipsDialog;

	public TipsConfirmAction(Function0<Unit> clickInterface, TipsDialog tipsDialog) {
		this.clickInterface = clickInterface;
		this.tipsDialog = tipsDialog;
	}

	@Override
	public void onConfirm() {
		clickInterface.invoke();
		tipsDialog.dismiss();
	}
}
