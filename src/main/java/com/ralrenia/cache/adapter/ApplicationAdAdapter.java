/*
 * Lists app ads by name with an icon loaded by Glide. Taps on the icon and the install button are
 * registered as child clicks for whatever child-click listener the host sets.
 */
package com.ralrenia.cache.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.AdDataItem;

public class ApplicationAdAdapter extends BaseQuickAdapter<AdDataItem, BaseViewHolder> {
	public ApplicationAdAdapter() {
		// Passing null data makes the library start with an empty list.
		super(R.layout.item_application_ad, null);
	}

	@Override
	protected void convert(BaseViewHolder helper, AdDataItem item) {
		helper.setText(R.id.tv_app_name, item.getName());
		ImageView icon = helper.getView(R.id.iv_icon);
		Glide.with(icon).load(item.getPic()).placeholder(R.drawable.app_translate).into(icon);
		helper.addOnClickListener(R.id.iv_icon, R.id.tv_install);
	}
}
