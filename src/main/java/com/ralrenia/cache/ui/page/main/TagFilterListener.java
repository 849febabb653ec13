/*
 * Drives paging of the tag filter list from pull gestures. Load more increments the activity's
 * page before loadData, while refresh resets it to 1 first.
 */
package com.ralrenia.cache.ui.page.main;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TagFilterListener implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    public final TagFilterActivity activity;

    public TagFilterListener(TagFilterActivity tagFilterActivity) {
        this.activity = tagFilterActivity;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        this.activity.page++;
        this.activity.loadData();
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Example: after pages 1 to 3 were loaded, a refresh sets page back to 1 before reloading.
        this.activity.page = 1;
        this.activity.loadData();
    }
}
