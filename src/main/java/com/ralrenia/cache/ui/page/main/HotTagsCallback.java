/*
 * Fills FunctionActivity's hot-tag list from a response. It stores the response on the activity
 * and shows at most the first 30 tags in a wrapping Flexbox layout. A null or empty response is
 * still stored, but the list views are left as they were, since no branch hides them.
 */
package com.ralrenia.cache.ui.page.main;

import androidx.recyclerview.widget.RecyclerView;

import network.ActivityObserver;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralrenia.cache.adapter.SearchTagAdapter;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.VideoTag;
import com.womomoav.app.R;

import java.util.List;

public final class HotTagsCallback extends ActivityObserver {
    public final /* synthetic */ FunctionActivity activity;

    public HotTagsCallback(FunctionActivity functionActivity) {
        super(functionActivity, false);
        this.activity = functionActivity;
    }

    @Override
    public final void onHandleSuccess(Object obj) {
        List<VideoTag> list;
        ListEntity listEntity = (ListEntity) obj;
        FunctionActivity functionActivity = this.activity;
        functionActivity.hotTags = listEntity;
        if ((listEntity != null ? listEntity.getList() : null) != null && listEntity.getList().size() != 0) {
            List<VideoTag> likeArray = listEntity.getList();
            // The same 30-item cap as history: 31 tags display as 30.
            if (likeArray.size() > 30) {
                list = likeArray.subList(0, 30);
            } else {
                list = likeArray;
            }
            RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(R.id.tfl_hot);
            recyclerView.setLayoutManager(new FlexboxLayoutManager(this.activity));
            final SearchTagAdapter searchTagAdapter = new SearchTagAdapter(list);
            searchTagAdapter.bindToRecyclerView(recyclerView);
            // Clicks go to TagClickListener with the displayed list and code 0, so positions match
            // the shown tags.
            searchTagAdapter.setOnItemClickListener(new TagClickListener(list, this.activity, 0));
        }
    }
}
