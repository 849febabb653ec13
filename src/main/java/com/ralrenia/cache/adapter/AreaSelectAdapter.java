/*
 * Lists nations by title and colours the checked one with the accent colour and the rest with the
 * normal text colour.
 */
package com.ralrenia.cache.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.Nation;

import java.util.List;

public class AreaSelectAdapter extends BaseQuickAdapter<Nation, BaseViewHolder> {
	public AreaSelectAdapter(List<Nation> data) {
		super(R.layout.item_area, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Nation item) {
		TextView name = helper.getView(R.id.tv_area_name);
		name.setText(item.getTitle());
		// Check state is read from each Nation only when the row binds, so changing it needs a
		// notify call to recolour the row.
		name.setTextColor(ContextCompat.getColor(name.getContext(), item.isCheck() ? R.color.movie_accent : R.color.movie_text));
	}
}
