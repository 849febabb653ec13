/*
 * Binds product rows: a title, an info line built from a string resource, a circular icon, and a
 * subscribe button whose text and background follow the subscription flag.
 */
package com.ralrenia.cache.adapter;

import android.widget.*;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.ProductData;

import java.util.ArrayList;

public class ProductAdapter extends BaseQuickAdapter<ProductData, BaseViewHolder> {
	public ProductAdapter() {
		super(R.layout.item_product, new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, ProductData item) {
		helper.setText(R.id.tv_product_title, item.getTitle());
		// Passes the subscriber count, video count and nation to the resource's placeholders in
		// that order.
		helper.setText(R.id.tv_product_info, mContext.getString(R.string.product_info,
				item.getSubscribs(), item.getVideos(), item.getNation()));
		ImageView icon = helper.getView(R.id.iv_product_icon);
		Glide.with(icon).load(item.getIcon()).circleCrop().placeholder(R.drawable.ic_head_l).into(icon);
		TextView subscribe = helper.getView(R.id.tv_product_subscribe);
		// Any non-zero is_subscrib counts as subscribed, so 2 counts as well as 1.
		boolean subscribed = item.getIs_subscrib() != 0;
		subscribe.setText(subscribed ? R.string.product_subscribed : R.string.product_to_subscribe);
		subscribe.setBackgroundResource(subscribed ? R.drawable.shape_subscribe_on : R.drawable.shape_subscribe_off);
		// Button taps go to the adapter's item child click listener.
		helper.addOnClickListener(R.id.tv_product_subscribe);
	}
}
