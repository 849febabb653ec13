/*
 * Shows filter labels and highlights the one at selectedPosition with a light background and text
 * color; the others get the normal style.
 */
package com.ralrenia.cache.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;

import java.util.ArrayList;

public class StarFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	/**
	 * Starts at 0, so the first label is highlighted until selectPosition is called.
	 */
	public int selectedPosition;

	public StarFilterAdapter() {
		super(R.layout.item_star_filter, new ArrayList<>());
	}

	public void selectPosition(int position) {
		selectedPosition = position;
		// Rebinds every row so both the old and the new selection repaint; for example,
		// selectPosition(2) lights row 2 and resets row 0.
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		TextView textView = helper.getView(R.id.tvFilter);
		boolean selected = helper.getAdapterPosition() == selectedPosition;
		textView.setText(item);
		textView.setBackgroundResource(selected ? R.drawable.shape_btn_light : R.drawable.shape_btn_normal);
		textView.setTextColor(ContextCompat.getColor(textView.getContext(), selected ? R.color.two_btn_txt_light : R.color.two_btn_txt_normal));
	}
}
