/*
 * Handles taps in the star gender filter: the tapped row becomes selected, and the cup title and
 * cup list are hidden when its item is the literal "男性" and shown for any other item.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.StarFilterAdapter;

public final class GenderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
	public final StarFilterAdapter adapter;
	public final StarsActivity activity;

	public GenderItemClickListener(StarFilterAdapter adapter, StarsActivity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
		adapter.selectPosition(position);
		int cupVisibility = "男性".equals(adapter.getItem(position)) ? View.GONE : View.VISIBLE;
		activity._$_findCachedViewById(R.id.tvTitleCup).setVisibility(cupVisibility);
		activity._$_findCachedViewById(R.id.rvCup).setVisibility(cupVisibility);
		// Resetting to position 0 makes StarsActionClickListener produce an empty cupId, so a cup
		// picked earlier does not keep filtering while its list is hidden; the null check covers a
		// cup adapter that has not been built yet.
		if (cupVisibility == View.GONE && activity.cupAdapter != null) {
			activity.cupAdapter.selectPosition(0);
		}
	}
}
