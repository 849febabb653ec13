/*
 * Builds the tag screen of TagActivityNew from the loaded groups. Each MoviesTag is marked as item
 * type 0 and gets its VideoTags, each set to type 1, as sub items. The groups then go into a new
 * ExpandableItemAdapter stored on the activity, and a four-column grid is set on tagRv with a
 * TagSpanSizeLookup that reads that stored adapter. After that the adapter is bound to tagRv, all
 * groups are expanded and a TagCheckListener handles child clicks.
 */
package com.ralrenia.cache.ui.page.main;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.ExpandableItemAdapter;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MoviesTag;
import com.ralrenia.cache.bean.VideoTag;

import kotlin.jvm.internal.Intrinsics;
import network.ActivityObserver;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * tag获取回调
 */
public final class TagListCallback extends ActivityObserver<ListEntity<MoviesTag>> {
    public final TagActivityNew activity;

    public TagListCallback(TagActivityNew activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public final void onHandleSuccess(ListEntity<MoviesTag> t) {
        Intrinsics.checkNotNullParameter(t, "moviesTagListEntity");
        ArrayList<MoviesTag> arrayList = t.getList();

        // A null or empty result returns here, so any earlier adapter and layout on tagRv stay in
        // place.
        if (arrayList == null || arrayList.size() == 0)
            return;
        ArrayList<MoviesTag> arrayList2 = t.getList();

        // Each tag group becomes a header with its tags as expandable sub items
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            MoviesTag moviesTag = (MoviesTag)it.next();
            moviesTag.setItemType(0);
            ArrayList<VideoTag> arrayList3 = moviesTag.getTag_list();

            // getTag_list() is iterated directly, so every group must carry a non-null tag list.
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                VideoTag videoTag = (VideoTag)it2.next();
                videoTag.setType(1);
                moviesTag.addSubItem(videoTag);
            }
        }
        // This has to be assigned before the grid lays out items, because TagSpanSizeLookup reads
        // activity.tagAdapter and throws if it is unset.
        this.activity.tagAdapter = new ExpandableItemAdapter(arrayList2);
        // With four columns, a one-cell tag item allows up to four tags per row, and a full-span
        // header fills a row by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 4);
        gridLayoutManager.setSpanSizeLookup(new TagSpanSizeLookup(this.activity, gridLayoutManager));
        RecyclerView recyclerView = (RecyclerView)this.activity._$_findCachedViewById(R.id.tagRv);
        recyclerView.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter baseQuickAdapter = activity.tagAdapter;
        // These checks raise an uninitialized-property error named eAdapter, but the field was
        // assigned above, so here they only guard the read.
        if (baseQuickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eAdapter");
            throw null;
        }
        baseQuickAdapter.bindToRecyclerView((RecyclerView)this.activity._$_findCachedViewById(R.id.tagRv));
        BaseQuickAdapter baseQuickAdapter2 = activity.tagAdapter;
        if (baseQuickAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eAdapter");
            throw null;
        }
        // Expanding every group shows each header with its tags beneath it without the user
        // tapping anything.
        baseQuickAdapter2.expandAll();
        BaseQuickAdapter baseQuickAdapter3 = activity.tagAdapter;
        if (baseQuickAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eAdapter");
            throw null;
        }
        baseQuickAdapter3.setOnItemChildClickListener(new TagCheckListener(this.activity));
    }
}
