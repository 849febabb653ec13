/*
 * Shows each search keyword as a tag, writing only its keyword text into the tvTag view of the
 * shared item_search_tag layout.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.KeyWords;

import java.util.List;

public class KeywordsTagAdapter extends BaseQuickAdapter<KeyWords, BaseViewHolder> {
	public KeywordsTagAdapter(List<KeyWords> data) {
		super(R.layout.item_search_tag, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, KeyWords item) {
		helper.setText(R.id.tvTag, item.getKeywords());
	}
}
