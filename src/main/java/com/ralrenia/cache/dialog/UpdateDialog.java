package com.ralrenia.cache.dialog;

import android.content.*;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.AppVersion;
import com.ralrenia.cache.dialog.base.BaseDialog;

public class UpdateDialog extends BaseDialog {
	public final AppVersion appVersion;

	public UpdateDialog(Context context, AppVersion appVersion) {
		this.appVersion = appVersion;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_update;
	}

	@Override
	public boolean canCancel() {
		return appVersion.getIs_force() != 1;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((TextView) findViewById(R.id.tv_update_version)).setText(getString(R.string.update_version, appVersion.getVersion_name()));
		((TextView) findViewById(R.id.tv_update_content)).setText(appVersion.getContent());
		TextView cancel = (TextView) findViewById(R.id.tv_update_cancel);
		cancel.setVisibility(canCancel() ? android.view.View.VISIBLE : android.view.View.GONE);
		cancel.setOnClickListener(v -> dismiss());
		findViewById(R.id.tv_update_confirm).setOnClickListener(v -> {
			if (!TextUtils.isEmpty(appVersion.getUrl())) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appVersion.getUrl())));
			}
			if (canCancel()) {
				dismiss();
			}
		});
	}
}
