/*
 * Adapts an HTTP result for an AI token to an AiTokenCallback: the token is passed on success, and
 * only the message is passed on error, without the code.
 */
package com.ralrenia.cache.ui.page.ai;

import com.ralrenia.cache.bean.AiToken;
import net.HttpCallback;
import token.AiTokenCallback;

public final class AiTokenResultCallback extends HttpCallback<AiToken> {
	private final AiTokenCallback callback;

	public AiTokenResultCallback(AiTokenCallback callback, String userId) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(AiToken token) {
		callback.invoke(token);
	}

	@Override
	public void onError(int code, String msg) {
		callback.onError(msg);
	}
}
