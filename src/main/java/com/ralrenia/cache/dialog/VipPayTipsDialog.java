package com.ralrenia.cache.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ralrenia.cache.R;

import app.dialogs.ClickDispatcher;

public class VipPayTipsDialog extends Dialog {
	public VipPayTipsDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_vip_pay_tips);
		findViewById(R.id.tv_confirm).setOnClickListener(new ClickDispatcher(4, this));
	}
}
