/*
 * Handles the search-history response for FunctionActivity. The response is always stored on the
 * activity. Then either the history header and tag list are shown with up to 30 keywords in a
 * wrapping Flexbox layout, or both are hidden when there is nothing to show.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ItemClickDispatcher;
import network.ActivityObserver;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralrenia.cache.adapter.KeywordsTagAdapter;
import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.ListEntity;
import com.womomoav.app.R;

import java.util.List;

public final class HistoryLoadCallback extends ActivityObserver {
    public final /* synthetic */ FunctionActivity activity;

    public HistoryLoadCallback(FunctionActivity functionActivity) {
        super(functionActivity, false);
        this.activity = functionActivity;
    }

    @Override
    public final void onHandleSuccess(Object obj) {
        ListEntity listEntity = (ListEntity) obj;
        FunctionActivity functionActivity = this.activity;
        // Stored even when null or empty, so the activity holds the latest response either way.
        functionActivity.historyKeywords = listEntity;
        List<KeyWords> list = null;
        // A null entity, a null list and a zero-length list all take the hide branch below.
        if ((listEntity != null ? listEntity.getList() : null) != null && listEntity.getList().size() != 0) {
            this.activity._$_findCachedViewById(R.id.rl_his_search).setVisibility(View.VISIBLE);
            this.activity._$_findCachedViewById(R.id.tfl_history).setVisibility(View.VISIBLE);
            List<KeyWords> likeArray = listEntity.getList();
            // Caps the display at 30: a 45-item list shows its first 30, and a 12-item list is
            // shown whole. subList gives a view backed by the response list.
            if ((likeArray != null ? likeArray.size() : 0) > 30) {
                if (likeArray != null) {
                    list = likeArray.subList(0, 30);
                }
            } else {
                list = likeArray;
            }
            RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(R.id.tfl_history);
            // A new layout manager and adapter are built on every successful load and replace any
            // earlier ones.
            recyclerView.setLayoutManager(new FlexboxLayoutManager(this.activity));
            KeywordsTagAdapter keywordsTagAdapter = new KeywordsTagAdapter(list);
            keywordsTagAdapter.bindToRecyclerView(recyclerView);
            // Item clicks go through ItemClickDispatcher with the same capped list and code 1, so
            // positions match what is shown.
            keywordsTagAdapter.setOnItemClickListener(new ItemClickDispatcher(list, this.activity, 1));
        } else {
            this.activity._$_findCachedViewById(R.id.rl_his_search).setVisibility(View.GONE);
            this.activity._$_findCachedViewById(R.id.tfl_history).setVisibility(View.GONE);
        }
    }
}
