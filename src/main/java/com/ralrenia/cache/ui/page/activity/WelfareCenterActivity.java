/*
 * Lists the welfare exchange records for a single day, starting from today's date formatted as
 * yyyy-MM-dd in the device locale. setDate is the only way to change the day: it stores the day in
 * date, shows it in tv_date and replaces the list with that day's records.
 */
package com.ralrenia.cache.ui.page.activity;

import android.os.Bundle;
import com.chad.library.adapter.base.*;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ExchangeRecord;
import com.ralrenia.cache.utils.AccountResultCallback;
import java.text.SimpleDateFormat;
import java.util.*;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
public class WelfareCenterActivity extends BaseActivity {
	public String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
	private final BaseQuickAdapter<ExchangeRecord, BaseViewHolder> adapter = RecordRows.adapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welfare_center);
		onClick(R.id.tv_date, new ClickDispatcher(12, this));
		ListPages.bind(findViewById(R.id.recyclerView), 1, adapter);
		setDate(date);
	}

	public void setDate(String day) {
		date = day;
		setText(R.id.tv_date, day);
		// A null list from the server becomes an empty one, so the previous day's rows are cleared
		// rather than kept.
		ApiService.get().getWelfareDay(day).compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, false, (ArrayList<ExchangeRecord> list) -> adapter.setNewData(list == null ? new ArrayList<>() : list)));
	}
}
