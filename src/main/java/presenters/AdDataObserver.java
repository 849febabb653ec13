/*
 * Observer for ad data on the main screen. It caches the result and then shows at most one kind of
 * popup content, in a fixed priority order.
 */
package presenters;

import android.content.Context;

import com.ralrenia.cache.bean.*;
import java.util.ArrayList;

import mvp.MainView;
import network.ActivityObserver;
import storage.AppCacheManager;
import app.util.UiUtils;

public class AdDataObserver extends ActivityObserver<AdData> {
	public final MainPresenter presenter;
	public final MainView view;

	public AdDataObserver(MainPresenter presenter, MainView view) {
		super((Context) view, false);
		this.presenter = presenter;
		this.view = view;
	}

	@Override
	public void onHandleSuccess(AdData adData) {
		// Cached before any check, so a null result is also stored and replaces the previous data.
		AppCacheManager.saveAdData(adData);
		if (adData != null && adData.getApp_pop() != null && !adData.getApp_pop().isEmpty()) {
			view.showAdDialog(new ArrayList<>(adData.getApp_pop()));
			return;
		}
		// Reached only when there are no app popups; every showable home item gets its own dialog.
		if (adData != null && adData.getHome_pop() != null && !adData.getHome_pop().isEmpty()) {
			for (AdDataItem item : adData.getHome_pop()) {
				if (UiUtils.isShowable(item)) {
					view.showHomeAdDialog(item);
				}
			}
			return;
		}
		// Placards from the cached config appear only when neither popup list has entries.
		ConfigEntity config = AppCacheManager.getConfig();
		if (config != null && config.getMsgHomeList() != null) {
			view.showPlacards(config.getMsgHomeList());
		}
	}
}
