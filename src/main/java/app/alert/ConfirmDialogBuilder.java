/*
 * Collects a title, a message and button texts, then shows a two-button alert whose buttons report
 * to an optional Listener.
 */
package app.alert;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public class ConfirmDialogBuilder {
	private final Activity activity;
	private String title;
	private String message;
	/**
	 * Default button labels, used unless the setters replace them.
	 */
	private String cancelText = "取消";
	private String confirmText = "确定";
	/**
	 * Public and read only when a button is tapped, so it can still be set after showDialog.
	 */
	public Listener listener;

	public ConfirmDialogBuilder(Activity activity) {
		this.activity = activity;
	}

	public void setTitleText(String title) {
		this.title = title;
	}

	public void setMessageText(String message) {
		this.message = message;
	}

	public void setCancelText(String cancelText) {
		this.cancelText = cancelText;
	}

	public void setConfirmText(String confirmText) {
		this.confirmText = confirmText;
	}

	public AlertDialog showDialog() {
		return new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setNegativeButton(cancelText, (d, w) -> {
					// The null check lets the dialog be shown with no listener; AlertDialog closes
					// itself after either button.
					if (listener != null) {
						listener.onCancel();
					}
				})
				.setPositiveButton(confirmText, (d, w) -> {
					if (listener != null) {
						listener.onConfirm();
					}
				}).show();
	}

	public interface Listener {
		void onConfirm();

		void onCancel();
	}
}
