/*
 * Handles taps on FunctionActivity tag lists, switched on kind. For kind 0 it starts a search for
 * the tapped tag's title, scoped by the activity's functionId and functionName. Any other kind
 * does nothing.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.VideoTag;

import java.util.List;

import navigation.AdNavigator;

public final class TagClickListener implements BaseQuickAdapter.OnItemClickListener {
	public final List<VideoTag> tags;
	public final FunctionActivity activity;
	public final int kind;

	public TagClickListener(List<VideoTag> tags, FunctionActivity activity, int kind) {
		this.tags = tags;
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		switch (kind) {
			case 0: {
				VideoTag tag = tags.get(position);
				// A null tag or a null title is skipped, so no search starts without a title.
				if (tag != null && tag.getTitle() != null) {
					AdNavigator.search(activity, tag.getTitle(), activity.functionId, activity.functionName);
				}
				return;
			}
			default:
		}
	}
}
