/*
 * Observer for the config request; it caches the config and then runs WinDataBuilder on a new
 * background thread, so that work stays off the main thread.
 */
package presenters;

import android.content.Context;

import com.ralrenia.cache.bean.ConfigEntity;

import app.hosts.WinDataBuilder;
import mvp.MainView;
import network.ActivityObserver;
import storage.AppCacheManager;

public class ConfigObserver extends ActivityObserver<ConfigEntity> {
	public final MainView view;

	public ConfigObserver(MainView view) {
		super((Context) view, false);
		this.view = view;
	}

	@Override
	public void onHandleSuccess(ConfigEntity config) {
		AppCacheManager.saveConfig(config);
		new Thread(WinDataBuilder.INSTANCE::invoke).start();
	}
}
