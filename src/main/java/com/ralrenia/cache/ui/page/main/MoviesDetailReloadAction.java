package com.ralrenia.cache.ui.page.main;

import ye.a_2;
import ze.k_2;
import ne.g_2;

/**
 * Takes no arguments and refreshes the detail activity; behaves the same as
 * MoviesDetailRefreshAction.
 */
public final class MoviesDetailReloadAction extends k_2 implements a_2 {
    public final MoviesDetailActivity activity;

    public MoviesDetailReloadAction(MoviesDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.refresh();
        return g_2.a;
    }
}
