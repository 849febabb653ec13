/*
 * Shows the user's invite code, share link and invite count, and prepares a share dialog once the
 * share info arrives. The info request shows loading. On success it fills the three text views and
 * builds a ShareSaveDialog whose listener copies the share URL. savePoster captures the share card
 * view through QrCodeHelper.saveView.
 */
package com.ralrenia.cache.ui.page.mine;

import android.app.Dialog;
import android.os.Bundle;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.ShareInfo;
import com.ralrenia.cache.utils.AccountResultCallback;
import app.dialogs.ShareSaveDialog;
import dialogs.SharePosterDialog;
import image.QrCodeHelper;
import network.*;
import player.*;
@Route(path = "/my/myShare")
public class MyShareActivity extends BaseActivity {
	/**
	 * Assigned only in the share-info success callback, so it is null until that response arrives.
	 */
	public Dialog shareDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_share);
		onClick(R.id.tv_share, new TaggedClickListener(19, this));
		onClick(R.id.tv_poster, v -> new SharePosterDialog(this).show());
		ApiService.get().getShareInfo().compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, true, (ShareInfo info) -> {
			setText(R.id.tv_code, info.getCode());
			setText(R.id.tv_link, info.getShare_url());
			// invite_num is a format string that takes the invite count as its only argument.
			setText(R.id.tv_invite_num, getString(R.string.invite_num, info.getInvite_num()));
			ShareSaveDialog dialog = new ShareSaveDialog(this);
			dialog.setOwnerActivity(this);
			dialog.listener = new ClipboardCopier(this, info.getShare_url());
			shareDialog = dialog;
		}));
	}

	public void savePoster() {
		QrCodeHelper.saveView(this, findViewById(R.id.ll_share_card), new ResultCallback(9));
	}
}
