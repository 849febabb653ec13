/*
 * Handles the result of an AI gift claim for an AIGiftDialog. Success clears
 * AIPresenter.openAIConfigBean, shows a claimed toast and closes the dialog. Failure resets
 * claiming and shows the server message, leaving the dialog open.
 */
package com.ralrenia.cache.ui.dialog;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.AppActivity;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.utils.ToastUtils;

import net.HttpCallback;

public final class GiftClaimCallback extends HttpCallback<Object> {
	private final AIGiftDialog dialog;

	public GiftClaimCallback(AIGiftDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(Object result) {
		hideLoading();
		AIPresenter.openAIConfigBean = null;
		ToastUtils.show(dialog.activity, R.string.ai_gift_claimed);
		dialog.dismiss();
	}

	@Override
	public void onError(int code, String msg) {
		hideLoading();
		dialog.claiming = false;
		ToastUtils.show(dialog.activity, msg);
	}

	/**
	 * Only an AppActivity host has its loading indicator hidden; other activities are skipped
	 * without error.
	 */
	private void hideLoading() {
		if (dialog.activity instanceof AppActivity) {
			((AppActivity) dialog.activity).hideLoading();
		}
	}
}
