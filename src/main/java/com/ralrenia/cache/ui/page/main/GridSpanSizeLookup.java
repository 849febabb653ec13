/*
 * Sets grid cell widths for the tag dialog's list. It reads each position's view type from the
 * owning fragment's adapter and the span count from the grid manager. The adapter is read on every
 * call, so it may be assigned after construction. While the adapter is null, every item spans the
 * full row.
 */
package com.ralrenia.cache.ui.page.main;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final TagDialogFragment owner;
    public final GridLayoutManager manager;

    public GridSpanSizeLookup(TagDialogFragment tagDialogFragment, GridLayoutManager gridLayoutManager) {
        super();
        this.owner = tagDialogFragment;
        this.manager = gridLayoutManager;
    }

    // Items of view type 1 take one cell; all others span the whole row
    @Override
    public final int getSpanSize(int position) {
        boolean singleCell;
        BaseQuickAdapter baseQuickAdapter = this.owner.adapter;
        if (baseQuickAdapter != null && baseQuickAdapter.getItemViewType(position) == 1) {
            singleCell = true;
        } else {
            singleCell = false;
        }
        if (singleCell) {
            return 1;
        }
        // Example: with a span count of 4, an item of view type 0 returns 4 and fills the row
        // alone.
        return this.manager.getSpanCount();
    }
}
