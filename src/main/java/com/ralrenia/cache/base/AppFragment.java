/*
 * Lets a fragment wrap its content in a LoadSir load service; onReload returns to the success
 * state and does nothing before registerLoadSir has run.
 */
package com.ralrenia.cache.base;

import android.view.View;

import com.kingja.loadsir.core.*;
import app.dialogs.MultiClickListener;
import callback.ErrorCallback;

public class AppFragment extends BaseImmersiveFragment {
	public LoadService loadService;

	public void registerLoadSir(View content) {
		loadService = LoadSir.getDefault().register(content);
		loadService.setCallBack(ErrorCallback.class, new MultiClickListener(0, this));
	}

	public void onReload(View view) {
		if (loadService != null) {
			loadService.showSuccess();
		}
	}
}
