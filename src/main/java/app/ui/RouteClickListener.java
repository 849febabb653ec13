/*
 * Maps a page number to a navigation action on click. Values 0 to 6 open fixed routes through
 * RouteNavigator, and any other value requests the game base configuration instead of navigating.
 */
package app.ui;

import android.view.View;

import net.BaseClient;
import router.RouteNavigator;
import analytics.Analytics;
import com.ralrenia.cache.apphttp.AppClient;
import com.ralrenia.cache.ui.ai.main.imagine.AIImagineFragment;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragmentNew;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.page.games.GamesPresenter;
import com.ralrenia.cache.ui.page.games.GameServerPageCallback;
import com.ralrenia.cache.ui.page.games.HomeGamesFragment;

public final class RouteClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Values 1 and 2 both open the share route.
     */
    public final int page;

    public RouteClickListener(int page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        switch (this.page) {
            case 0: {
                RouteNavigator.navigate("/my/mySheetFolder");
                return;
            }
            case 1: {
                RouteNavigator.navigate("/ai/app/share");
                return;
            }
            case 2: {
                RouteNavigator.navigate("/ai/app/share");
                return;
            }
            case 3: {
                RouteNavigator.navigate("/user/userinfo");
                return;
            }
            case 4: {
                RouteNavigator.navigate("/app/notice");
                return;
            }
            case 5: {
                RouteNavigator.navigate("/app/login");
                return;
            }
            case 6: {
                RouteNavigator.navigate("/game/gameWallet");
                // The wallet route also records an analytics event with three empty extra fields.
                Analytics.track("mine_game_wallet", "", "", "");
                return;
            }
            default: {
                GamesPresenter gamesPresenter = GamesPresenter.INSTANCE;
                // No route is opened here. What happens after the baseConfig response is decided
                // by GameServerPageCallback.
                GameServerPageCallback serverPageCallback = new GameServerPageCallback();
                // The request goes through AppClient, with GamesPresenter passed along with the
                // path and the callback.
                BaseClient.DefaultImpls.request(AppClient.INSTANCE, gamesPresenter, "/api/v2/game/baseConfig", serverPageCallback);
                return;
            }
        }
    }
}
