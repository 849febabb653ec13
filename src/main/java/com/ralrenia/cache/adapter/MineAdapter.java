/*
 * Binds the mine-page menu with a title and icon resource per entry, plus a badge whose visibility
 * depends on offerShown and the entry's type.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.MineBean;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {
	public boolean offerShown;

	public MineAdapter(List<MineBean> data) {
		super(R.layout.item_mine_menu, data);
	}

	public void setOfferShown(boolean offerShown) {
		this.offerShown = offerShown;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, MineBean item) {
		helper.setText(R.id.tv_mine_title, item.getTitle());
		helper.setImageResource(R.id.iv_mine_icon, item.getIcon());
		// The null check keeps a null type from being unboxed; only entries of type 1 qualify, and
		// only while offerShown is true.
		helper.setGone(R.id.tv_mine_badge, offerShown && item.getType() != null && item.getType() == 1);
	}
}
