package com.ralrenia.cache.ui.page.main;

import kotlinsupport.KotlinIntrinsics;
import loadmore.LoadMoreListener;
import refresh.RefreshContainer;

import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.GameWalletHistoryActivity;

/**
 * Load-more listener shared by three screens. Type 0 expects StarDetailActivity, 1 expects
 * BrowseHistoryActivity, and anything else GameWalletHistoryActivity. The activity must match the
 * type or the cast throws.
 */
public final /* synthetic */ class RefreshLoadListener implements LoadMoreListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ BaseActivity activity;

    public /* synthetic */ RefreshLoadListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // loadmore.LoadMoreListener
    public final void onLoadMore(RefreshContainer refreshContainer) {
        int type = this.type;
        BaseActivity baseActivity = this.activity;
        switch (type) {
            case 0:
                StarDetailActivity starDetailActivity = (StarDetailActivity) baseActivity;
                int defaultState = StarDetailActivity.DEFAULT_STATE;
                KotlinIntrinsics.checkParameterNotNull(starDetailActivity, "this$0");
                KotlinIntrinsics.checkParameterNotNull(refreshContainer, "it");
                // The page advances before the request, so page 1 becomes 2 and the next page is
                // fetched. It is not rolled back here if the load fails.
                starDetailActivity.page++;
                starDetailActivity.loadMovies();
                return;
            case 1:
                BrowseHistoryActivity browseHistoryActivity = (BrowseHistoryActivity) baseActivity;
                int historyInit = BrowseHistoryActivity.INIT_MARKER;
                KotlinIntrinsics.checkParameterNotNull(browseHistoryActivity, "this$0");
                KotlinIntrinsics.checkParameterNotNull(refreshContainer, "it");
                browseHistoryActivity.page++;
                browseHistoryActivity.requestData();
                return;
            default:
                GameWalletHistoryActivity gameWalletHistoryActivity = (GameWalletHistoryActivity) baseActivity;
                int walletHistoryInit = GameWalletHistoryActivity.INIT_MARKER;
                KotlinIntrinsics.checkParameterNotNull(gameWalletHistoryActivity, "this$0");
                KotlinIntrinsics.checkParameterNotNull(refreshContainer, "it");
                gameWalletHistoryActivity.page++;
                gameWalletHistoryActivity.requestData();
                return;
        }
    }
}
