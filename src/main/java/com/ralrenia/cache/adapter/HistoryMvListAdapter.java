/*
 * Binds cached movie history rows with title, time and cover image, plus a selection checkbox that
 * is shown only while editMode is true and reflects each item's selected flag.
 */
package com.ralrenia.cache.adapter;

import android.view.View;
import android.widget.*;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.CacheMovie;

import java.util.ArrayList;

public class HistoryMvListAdapter extends BaseQuickAdapter<CacheMovie, BaseViewHolder> {
	/**
	 * Read on every bind; changing it does not refresh rows by itself, so callers must notify the
	 * adapter for checkboxes to appear or hide.
	 */
	public boolean editMode;

	public HistoryMvListAdapter() {
		super(R.layout.item_history_mv, new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, CacheMovie item) {
		helper.setText(R.id.tv_title, item.getTitle());
		helper.setText(R.id.tv_time, item.getTime());
		helper.getView(R.id.cb_select).setVisibility(editMode ? View.VISIBLE : View.GONE);
		((CheckBox) helper.getView(R.id.cb_select)).setChecked(item.isSelected());
		Glide.with(helper.itemView).load(item.getCover()).placeholder(R.drawable.placeholder_video).into((ImageView) helper.getView(R.id.iv_cover));
	}
}
