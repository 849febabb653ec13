/*
 * On success, opens the returned game page in the "/web/game" route with the page's own url and
 * title.
 */
package com.ralrenia.cache.ui.page.games;

import com.ralrenia.cache.bean.GamePage;
import net.HttpCallback;
import router.RouteNavigator;

public final class GameServerPageCallback extends HttpCallback<GamePage> {
	@Override
	public void onSuccess(GamePage page) {
		RouteNavigator.navigate("/web/game", "url", page.getUrl(), "title", page.getTitle());
	}
}
