/*
 * Lists BT entries by title and size. A row click goes through ClickDispatcher with this adapter,
 * kind 0 and the entry. onItemClick copies the entry's URL to the clipboard and shows a toast.
 */
package com.ralrenia.cache.adapter;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.MoviesBt;
import com.ralrenia.cache.utils.ToastUtils;

import java.util.ArrayList;

import app.ui.ClickDispatcher;

public class BtAdapter extends BaseQuickAdapter<MoviesBt, BaseViewHolder> {
	public BtAdapter() {
		super(R.layout.item_movie_bt, new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, MoviesBt item) {
		helper.setText(R.id.tv_bt_title, item.getTitle());
		helper.setText(R.id.tv_bt_size, item.getSize());
		helper.itemView.setOnClickListener(new ClickDispatcher(this, 0, item));
	}

	public static void onItemClick(BtAdapter adapter, MoviesBt bt) {
		ClipboardUtils.copyText(bt.getUrl());
		// Uses the application instance as the toast context, so no activity is needed.
		ToastUtils.show(PlayerApplication.instance, R.string.bt_copied);
	}
}
