/*
 * Shows the user's share code and link from getShareInfo; refresh loads them at start, and
 * tv_refresh also triggers a reload through ClickDispatcher. The share button opens a SaveAiDialog
 * whose listener is a DispatchingListener with code 0. copyShareLink hands the last loaded share
 * URL to ClipboardCopier.
 */
package com.ralrenia.cache.ui.page.mine;

import android.app.Dialog;
import android.os.Bundle;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ShareInfo;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.ralrenia.cache.utils.AccountResultCallback;
import app.dialogs.SaveAiDialog;
import network.*;
import player.ClipboardCopier;
@Route(path = "/ai/app/share")
public class AIMyShareActivity extends BaseActivity {
	public Dialog shareDialog;
	public String shareText;
	private String shareUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ai_my_share);
		onClick(R.id.tv_refresh, new ClickDispatcher(21, this));
		SaveAiDialog dialog = new SaveAiDialog(this);
		dialog.listener = new DispatchingListener(0, this);
		shareDialog = dialog;
		onClick(R.id.tv_share, v -> shareDialog.show());
		refresh();
	}

	public void refresh() {
		ApiService.get().getShareInfo().compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, true, (ShareInfo info) -> {
			shareUrl = info.getShare_url();
			shareText = info.getShare_text();
			setText(R.id.tv_code, info.getCode());
			setText(R.id.tv_link, shareUrl);
		}));
	}

	public void copyShareLink() {
		// shareUrl stays null until the first refresh succeeds.
		new ClipboardCopier(this, shareUrl).copy("share");
	}
}
