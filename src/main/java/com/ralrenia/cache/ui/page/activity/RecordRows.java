/*
 * Builds the row adapter for ExchangeRecord lists that both the exchange centre and the welfare
 * centre use, filling each row's title, amount and creation time into item_record.
 */
package com.ralrenia.cache.ui.page.activity;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.ExchangeRecord;
import com.ralrenia.cache.ui.page.mine.ListPages;

final class RecordRows {
	private RecordRows() {
	}

	static BaseQuickAdapter<ExchangeRecord, BaseViewHolder> adapter() {
		return ListPages.rows(R.layout.item_record, (BaseViewHolder helper, ExchangeRecord item) -> {
			helper.setText(R.id.tv_title, item.getTitle());
			helper.setText(R.id.tv_amount, item.getAmount());
			helper.setText(R.id.tv_time, item.getCreate_time());
		});
	}
}
