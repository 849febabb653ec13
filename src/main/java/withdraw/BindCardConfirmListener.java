/*
 * Handles the confirm press of the bank-card dialog: it closes the dialog, checks the entered
 * details, then sends the bind request. Name and card number are fixed at construction, but the
 * bank name is read from the activity only when confirm runs.
 */
package withdraw;

import android.app.Activity;
import android.text.TextUtils;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.UserBindBankCardEntity;
import com.ralrenia.cache.ui.page.withdraw.BankAddActivity;
import com.ralrenia.cache.utils.*;
import dialog.ConfirmDialog;
import network.*;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
public final class BindCardConfirmListener implements ConfirmDialog.OnConfirmListener {
	private final BankAddActivity activity;
	private final String name;
	private final String cardNumber;
	private final String subBank;
	private final ConfirmDialog dialog;

	public BindCardConfirmListener(BankAddActivity activity, String name, String cardNumber, String subBank, ConfirmDialog dialog) {
		this.activity = activity;
		this.name = name;
		this.cardNumber = cardNumber;
		this.subBank = subBank;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		dialog.dismiss();
		// The sub-branch is not checked and may be empty. A missing field stops here with a toast,
		// after the dialog has already closed.
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardNumber) || TextUtils.isEmpty(activity.bankName)) {
			ToastUtils.show(activity, R.string.bank_info_incomplete);
			return;
		}
		// On success the activity reports RESULT_OK to its caller and finishes.
		ApiService.get().bindBankCard(name, cardNumber, activity.bankName, subBank).compose(new AccountResultCallback(activity))
				.subscribe(OnAnswer.of(activity, true, (UserBindBankCardEntity card) -> {
					ToastUtils.show(activity, R.string.bank_bind_success);
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				}));
	}
}
