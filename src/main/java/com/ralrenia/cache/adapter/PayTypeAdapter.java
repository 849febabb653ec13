/*
 * Lists payment types by name and marks the checked one through the name view's selected state,
 * which state-list drawables or colors in the layout can follow.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.RechargeListData;

import java.util.ArrayList;

public class PayTypeAdapter extends BaseQuickAdapter<RechargeListData, BaseViewHolder> {
	public PayTypeAdapter() {
		super(R.layout.item_pay_type, new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, RechargeListData item) {
		helper.setText(R.id.tv_name, item.getName());
		helper.getView(R.id.tv_name).setSelected(item.getChecked());
	}
}
