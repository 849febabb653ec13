/*
 * Shows a confirm dialog that cannot be cancelled, as a routed screen. Its text is the "msg"
 * extra, or a default message when that extra is missing or empty. Cancel finishes the activity,
 * and confirm goes to DispatchingListener with code 15.
 */
package com.ralrenia.cache.ui.page.dialogAct;

import android.os.Bundle;
import android.text.TextUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import dialog.ConfirmDialog;

@Route(path = "/app/offSite")
public class OffSiteDialogActivity extends BaseActivity {
	private ConfirmDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String msg = getIntent().getStringExtra("msg");
		dialog = new ConfirmDialog(this, getString(R.string.offsite_title), TextUtils.isEmpty(msg) ? getString(R.string.offsite_msg) : msg);
		dialog.onConfirmListener = new DispatchingListener(15, this);
		dialog.onCancelListener = this::finish;
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		// Dismissed here so the dialog's window is not left attached to an activity that is being
		// destroyed.
		dialog.dismiss();
		super.onDestroy();
	}
}
