/*
 * Observer for a wallet request: it ignores a null GameWallet and passes any other to the
 * activity's showWallet. The notify flag goes to the ActivityObserver base and is also used here,
 * adding a refreshed toast after the wallet is shown.
 */
package wallet;

import com.ralrenia.cache.bean.GameWallet;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;
import com.ralrenia.cache.utils.ToastUtils;

import network.ActivityObserver;

public class GameWalletCallback extends ActivityObserver<GameWallet> {
	private final GameWalletActivity activity;
	private final boolean notify;

	public GameWalletCallback(GameWalletActivity activity, boolean notify) {
		super(activity, notify);
		this.activity = activity;
		this.notify = notify;
	}

	@Override
	public void onHandleSuccess(GameWallet wallet) {
		if (wallet == null) {
			return;
		}
		activity.showWallet(wallet);
		if (notify) {
			ToastUtils.show(activity, activity.getString(com.ralrenia.cache.R.string.wallet_refreshed));
		}
	}
}
