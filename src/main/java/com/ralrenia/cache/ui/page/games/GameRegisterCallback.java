/*
 * Reports the outcome of a game registration request as a toast, telling a first registration
 * apart from a repeat one by the result's "first_time" entry. Both success and error do nothing
 * once the fragment has no context.
 */
package com.ralrenia.cache.ui.page.games;

import com.ralrenia.cache.R;
import com.ralrenia.cache.utils.ToastUtils;
import java.util.Map;
import net.HttpCallback;

public final class GameRegisterCallback extends HttpCallback<Map<String, Object>> {
	private final HomeGamesFragment fragment;

	public GameRegisterCallback(HomeGamesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Map<String, Object> result) {
		if (fragment.getContext() != null) {
			// A missing or non-Boolean value counts as an earlier registration.
			boolean first = Boolean.TRUE.equals(result.get("first_time"));
			ToastUtils.show(fragment.getContext(), fragment.getString(first ? R.string.game_registered : R.string.game_already_registered));
		}
	}

	@Override
	public void onError(int code, String msg) {
		if (fragment.getContext() != null) {
			ToastUtils.show(fragment.getContext(), msg);
		}
	}
}
