/*
 * Refreshes the logged-in user's profile from the server and stores it in memory and in the user
 * store. The view must be an RxAppCompatActivity and a Context, because the code casts it to both.
 */
package presenters;

import android.content.Context;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.UserInfo;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.player.RxHelper;
import mvp.MainView;
import network.*;
public class MainPresenter {
	public final MainView view;

	public MainPresenter(MainView view) {
		this.view = view;
	}

	public void refreshData() {
		if (PlayerApplication.instance.isNotLoggedIn()) {
			// Skips the request entirely for logged-out users.
			return;
		}
		RxHelper.bindOnUI((RxAppCompatActivity) view, ApiService.get().getUserInfo())
				.subscribe(new ActivityObserver<UserInfo>((Context) view, false) {
					@Override
					public void onHandleSuccess(UserInfo info) {
						if (info == null) {
							return;
						}
						// Keeps the current session token when the response carries none, so
						// saving does not erase it.
						if (info.getToken() == null) {
							info.setToken(PlayerApplication.token());
						}
						PlayerApplication.instance.setUserInfo(info);
						PlayerApplication.instance.getUserStore().save(info);
					}

					// Overridden empty, so refresh failures stay silent.
					@Override
					public void onHandleError(String msg) {
					}
				});
	}
}
