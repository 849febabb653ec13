/*
 * Shared load-more handler for three paged screens. On each pull it advances the screen's page
 * counter by one and asks that screen to fetch again. The type chosen at construction selects the
 * screen, and the activity passed in must be of the matching class.
 */
package com.ralrenia.cache.ui.page.main;

import kotlin.jvm.internal.Intrinsics;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.GameWalletHistoryActivity;

public final class RefreshLoadListener implements OnLoadMoreListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ BaseActivity activity;

    /**
     * Type 0 expects a StarDetailActivity, type 1 a BrowseHistoryActivity, and any other value a
     * GameWalletHistoryActivity. A mismatch throws a ClassCastException on the first load-more.
     */
    public RefreshLoadListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshContainer) {
        int type = this.type;
        BaseActivity baseActivity = this.activity;
        switch (type) {
            case 0:
                StarDetailActivity starDetailActivity = (StarDetailActivity) baseActivity;
                Intrinsics.checkNotNullParameter(starDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshContainer, "it");
                // The counter moves forward before loadMovies is called, so starting from page 1
                // the call happens with page already at 2.
                starDetailActivity.page++;
                starDetailActivity.loadMovies();
                return;
            case 1:
                BrowseHistoryActivity browseHistoryActivity = (BrowseHistoryActivity) baseActivity;
                Intrinsics.checkNotNullParameter(browseHistoryActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshContainer, "it");
                browseHistoryActivity.page++;
                browseHistoryActivity.requestData();
                return;
            // Covers every type other than 0 and 1.
            default:
                GameWalletHistoryActivity gameWalletHistoryActivity = (GameWalletHistoryActivity) baseActivity;
                Intrinsics.checkNotNullParameter(gameWalletHistoryActivity, "this$0");
                Intrinsics.checkNotNullParameter(refreshContainer, "it");
                gameWalletHistoryActivity.page++;
                gameWalletHistoryActivity.requestData();
                return;
        }
    }
}
