/*
 * Observer for the game token request. It shows a loading dialog and reports to a callback with
 * status 0 and the token on success, or status 1 and null on error.
 */
package presenters;

import android.content.Context;

import com.ralrenia.cache.bean.ObGameToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import mvp.MainView;
import network.ActivityObserver;

public class ObGameTokenObserver extends ActivityObserver<ObGameToken> {
	public final Function2<ObGameToken, Integer, Unit> callback;
	public final MainView view;

	public ObGameTokenObserver(Function2<ObGameToken, Integer, Unit> callback, MainView view) {
		super((Context) view, true);
		this.callback = callback;
		this.view = view;
	}

	@Override
	public void onHandleSuccess(ObGameToken token) {
		callback.invoke(token, 0);
	}

	@Override
	public void onHandleError(String msg) {
		// The base toast still shows before the callback learns of the failure.
		super.onHandleError(msg);
		callback.invoke(null, 1);
	}
}
