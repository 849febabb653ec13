/*
 * Observer for a request whose result is ignored; both success and error do nothing, and no dialog
 * is shown.
 */
package presenters;

import android.content.Context;

import mvp.MainView;
import network.ActivityObserver;

public class SubmitUserTimeObserver extends ActivityObserver<Object> {
	public SubmitUserTimeObserver(MainView view) {
		super((Context) view, false);
	}

	@Override
	public void onHandleSuccess(Object o) {
	}

	@Override
	public void onHandleError(String msg) {
	}
}
