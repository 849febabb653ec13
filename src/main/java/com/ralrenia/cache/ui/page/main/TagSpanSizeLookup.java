/*
 * A span lookup for the tag grid: for each position it reads the view type from the activity's
 * tagAdapter and returns one column for type 1 or the layout manager's full span count for any
 * other type, throwing if tagAdapter is unset.
 */
package com.ralrenia.cache.ui.page.main;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tag items take one cell; group headers span the whole row.
 */
public final class TagSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final TagActivityNew activity;
    public final GridLayoutManager layoutManager;

    @Override
    public final int getSpanSize(int position) {
        BaseQuickAdapter baseQuickAdapter = activity.tagAdapter;
        if (baseQuickAdapter != null) {
            // With the four-column grid built in TagListCallback, a type-1 tag gets 1 column and a
            // header gets 4.
            return baseQuickAdapter.getItemViewType(position) == 1 ? 1 : this.layoutManager.getSpanCount();
        }
        Intrinsics.throwUninitializedPropertyAccessException("eAdapter");
        throw null;
    }

    public TagSpanSizeLookup(TagActivityNew activity, GridLayoutManager gridLayoutManager) {
        super();
        this.activity = activity;

        layoutManager = gridLayoutManager;
    }
}
