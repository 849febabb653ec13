/*
 * Passes a fetched AiToken to the fragment's showToken, and shows any error message as a toast in
 * the fragment's context.
 */
package token;

import com.ralrenia.cache.bean.AiToken;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;
import com.ralrenia.cache.utils.ToastUtils;

public final class AiTokenCallback {
	private final AIPlaceFragment fragment;

	public AiTokenCallback(AIPlaceFragment fragment) {
		this.fragment = fragment;
	}

	public void invoke(AiToken token) {
		fragment.showToken(token);
	}

	public void onError(String msg) {
		ToastUtils.show(fragment.getContext(), msg);
	}
}
