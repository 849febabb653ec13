/*
 * Lists deals with a title, the current and original price each prefixed with ¥, and a sold and
 * stock line; the buy button is registered as a child click.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.DealItem;

import java.util.ArrayList;

public class DealAdapter extends BaseQuickAdapter<DealItem, BaseViewHolder> {
	public DealAdapter() {
		super(R.layout.item_deal, new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, DealItem item) {
		helper.setText(R.id.tv_title, item.getTitle());
		helper.setText(R.id.tv_price, "¥" + item.getPrice());
		helper.setText(R.id.tv_origin_price, "¥" + item.getOrigin_price());
		// The deal_sold format string receives sold first and stock second.
		helper.setText(R.id.tv_sold, helper.itemView.getContext().getString(R.string.deal_sold, item.getSold(), item.getStock()));
		helper.addOnClickListener(R.id.tv_buy);
	}
}
