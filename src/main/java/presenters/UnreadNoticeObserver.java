/*
 * Observer for the unread notice count. It publishes the count as a sticky EventBus event, so
 * subscribers that register later still receive the latest value. Errors are silent.
 */
package presenters;

import android.content.Context;

import com.ralrenia.cache.bean.MineNoticeMsgUnReadNumberEvent;

import org.greenrobot.eventbus.EventBus;

import mvp.MainView;
import network.ActivityObserver;

public class UnreadNoticeObserver extends ActivityObserver<Integer> {
	public final MainView view;

	public UnreadNoticeObserver(MainView view) {
		super((Context) view, false);
		this.view = view;
	}

	@Override
	public void onHandleSuccess(Integer count) {
		// A null count is sent as 0.
		EventBus.getDefault().postSticky(new MineNoticeMsgUnReadNumberEvent(count == null ? 0 : count));
	}

	@Override
	public void onHandleError(String msg) {
	}
}
