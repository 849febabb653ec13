/*
 * Click listener that branches on kind. Kinds 2, 3 and 4 dismiss their dialog, and 21 toggles
 * following a star; other kinds do nothing.
 */
package com.google.android.material.search;

import android.view.View;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.page.main.*;
import com.ralrenia.cache.utils.AccountResultCallback;

import app.dialogs.*;
import network.ApiService;
import router.RouteNavigator;

public final class ViewClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public ViewClickDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 2:
				((CommentDetailDialog) target).dismiss();
				return;
			case 3:
				((PointsDetailDialog) target).dismiss();
				return;
			case 4:
				((SaveAiDialog) target).dismiss();
				return;
			case 21: {
				StarDetailActivity activity = (StarDetailActivity) target;
				// Logged-out users are sent to login instead of sending the follow request.
				if (PlayerApplication.instance.isNotLoggedIn()) {
					RouteNavigator.navigate("/app/login");
					return;
				}
				// The response passes through AccountResultCallback before StarSubscribeCallback
				// receives it; no lifecycle binding is applied here, unlike the RxHelper calls
				// elsewhere.
				ApiService.get().toggleStarFollow(activity.starId)
						.compose(new AccountResultCallback(activity))
						.subscribe(new StarSubscribeCallback(activity));
				return;
			}
			default:
		}
	}
}
