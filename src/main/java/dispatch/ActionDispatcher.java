/*
 * A confirm listener that holds a kind code and a target. Only kind 15 acts: it casts the target
 * to BrowseHistoryActivity and calls deleteSelected. Every other kind does nothing.
 */
package dispatch;

import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;

import dialog.ConfirmDialog;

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
