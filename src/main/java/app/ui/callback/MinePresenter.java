/*
 * Loads data for the "mine" screen. When the user is logged out it tells the view it is empty.
 * Otherwise it fires three separate requests (available money, sign-in, active report), each bound
 * to the activity via RxHelper.bindOnUI and handled by its own observer that holds this presenter.
 */
package app.ui.callback;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.PlayerApplication;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.player.RxHelper;
import network.ApiService;

public class MinePresenter {
	public final MineView view;
	public final FragmentActivity activity;

	public MinePresenter(MineView view, FragmentActivity activity) {
		this.view = view;
		this.activity = activity;
	}

	public void refresh() {
		if (PlayerApplication.instance.isNotLoggedIn()) {
			view.onEmpty();
			return;
		}
		// The activity given to the constructor must be an RxAppCompatActivity; any other
		// FragmentActivity throws ClassCastException here.
		RxAppCompatActivity host = (RxAppCompatActivity) activity;
		// The three requests are not chained, so their observers may run in any order.
		RxHelper.bindOnUI(host, ApiService.get().getAvailableMoney()).subscribe(new MoneyObserver(this, activity));
		RxHelper.bindOnUI(host, ApiService.get().getSignIn()).subscribe(new SignInObserver(this, activity));
		RxHelper.bindOnUI(host, ApiService.get().reportActive()).subscribe(new ListRefreshObserver(this, activity));
	}
}
