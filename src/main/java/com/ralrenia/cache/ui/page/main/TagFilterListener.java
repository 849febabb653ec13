package com.ralrenia.cache.ui.page.main;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Load-more advances the page and refresh resets it to 1, then both reload.
 */
public final class TagFilterListener implements qc.g_2 {
    public final TagFilterActivity activity;

    public TagFilterListener(TagFilterActivity tagFilterActivity) {
        this.activity = tagFilterActivity;
    }

    @Override
    public final void u(nc.e_2 refreshLayout) {
        this.activity.page++;
        this.activity.loadData();
    }

    @Override
    public final void y(SmartRefreshLayout refreshLayout) {
        this.activity.page = 1;
        this.activity.loadData();
    }
}
