/*
 * Fetches a game page of the given type and opens its url in the "/web/game" route, titled with
 * the caller's title instead of the page's own. openRecord follows exactly the same path as
 * openPrivilege.
 */
package com.ralrenia.cache.ui.page.games;

import android.app.Activity;
import com.ralrenia.cache.bean.GamePage;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
import router.RouteNavigator;

public final class GamesPresenter {
	public static final GamesPresenter INSTANCE = new GamesPresenter();

	public void openRecord(Activity activity, String type, String title) {
		openPrivilege(activity, type, title);
	}

	public void openPrivilege(Activity activity, String type, String title) {
		ApiService.get().getGamePage(type).compose(new AccountResultCallback(activity)).subscribe(OnAnswer.of(activity, true, (GamePage page) -> RouteNavigator.navigate("/web/game", "url", page.getUrl(), "title", title)));
	}
}
