package dispatch;

import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;

import dialog.ConfirmDialog;

/** A confirm-dialog action chosen by kind: 15 deletes the selected browse history of its BrowseHistoryActivity. */
public final class ActionDispatcher implements ConfirmDialog.OnConfirmListener {
	public final int kind;
	public final Object target;

	public ActionDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onConfirm() {
		if (kind == 15) {
			((BrowseHistoryActivity) target).deleteSelected();
		}
	}
}
