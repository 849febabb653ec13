/*
 * Success handler for a withdrawal request. It shows a tip dialog naming the amount and the card's
 * tail, then asks the activity to refresh its limits.
 */
package withdraw;

import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;

import dialog.WithdrawTipDialog;
import network.ActivityObserver;

public final class WithdrawCallback extends ActivityObserver<Object> {
	private final WithdrawActivity activity;
	private final String money;
	private final String bankNo;

	public WithdrawCallback(WithdrawActivity activity, String money, String bankNo) {
		super(activity, true);
		this.activity = activity;
		this.money = money;
		this.bankNo = bankNo;
	}

	@Override
	public void onHandleSuccess(Object result) {
		// A number of four or fewer characters is shown whole: "1234567890" gives "7890", while
		// "123" stays "123". bankNo must not be null.
		String tail = bankNo.length() > 4 ? bankNo.substring(bankNo.length() - 4) : bankNo;
		WithdrawTipDialog dialog = new WithdrawTipDialog(activity, activity.getString(R.string.withdraw_submitted, money, tail));
		dialog.listener = new DispatchingListener(0, dialog);
		dialog.show();
		activity.refreshLimits();
	}
}
