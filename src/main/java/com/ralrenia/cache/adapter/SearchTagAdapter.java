/*
 * Shows each video tag's title in the tvTag view of item_search_tag, the same layout
 * KeywordsTagAdapter uses.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.VideoTag;

import java.util.List;

public class SearchTagAdapter extends BaseQuickAdapter<VideoTag, BaseViewHolder> {
	public SearchTagAdapter(List<VideoTag> data) {
		super(R.layout.item_search_tag, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, VideoTag item) {
		helper.setText(R.id.tvTag, item.getTitle());
	}
}
