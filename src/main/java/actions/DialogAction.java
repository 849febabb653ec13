/*
 * Cancel callback for a confirm dialog; target must be a ConfirmDialog, and a cancel simply
 * dismisses it.
 */
package actions;

import dialog.ConfirmDialog;

public final class DialogAction implements ConfirmDialog.OnCancelListener {
	public final int kind;
	public final Object target;

	public DialogAction(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onCancel() {
		((ConfirmDialog) target).dismiss();
	}
}
