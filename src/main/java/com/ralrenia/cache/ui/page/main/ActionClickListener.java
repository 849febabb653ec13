/*
 * Routes a click to one of eleven handlers chosen by the integer it was built with, casting the
 * stored target to the screen or dialog that handler expects. Some handlers act locally: closing a
 * screen, opening a dialog, revealing debug text or checking input. Others start an ApiService or
 * ShortVideoService request, pass its result through AccountResultCallback, and deliver it to a
 * callback object bound to the same screen. If the id and the target type do not match, the click
 * fails with a ClassCastException. Any id outside 0–9 falls to the default branch, which expects
 * an ActionDialog.
 */
package com.ralrenia.cache.ui.page.main;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import actions.DialogAction;
import storage.AppCacheManager;
import dialog.ActionDialog;
import dialog.ConfirmDialog;
import dialog.TipsDialog;
import kotlin.jvm.functions.Function0;
import app.util.UiUtils;
import kotlin.jvm.internal.Intrinsics;
import listeners.TipsConfirmAction;
import network.ApiService;
import network.ShortVideoService;
import password.PasswordChangeCallback;
import router.RouteNavigator;
import shortvideo.ShortVideoCallback;
import wallet.GameWalletCallback;
import withdraw.BindCardConfirmListener;
import withdraw.WithdrawCallback;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.UserBindBankCardEntity;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;
import com.ralrenia.cache.ui.page.mine.SettingsActivity;
import com.ralrenia.cache.ui.page.mine.pwd.SetAccountPwdActivity;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoHomeActivity;
import com.ralrenia.cache.ui.page.vip.RechargeActivity;
import com.ralrenia.cache.ui.page.withdraw.BankAddActivity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.ralrenia.cache.utils.ToastUtils2;
import com.stx.xhb.xbanner.XBanner;
import com.womomoav.app.R;

import java.util.ArrayList;

/* One click listener type shared by several screens; actionId selects the handler. */
public final /* synthetic */ class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0–9 each have their own case, and every other value is
     * treated as an ActionDialog refresh.
     */
    public final /* synthetic */ int actionId;
    /**
     * The screen or dialog the chosen branch acts on. Its runtime type must match actionId; for
     * example, id 3 needs a SettingsActivity.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ ActionClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.actionId;
        Object target = this.target;
        switch (action) {
            case 0:
                StarDetailActivity starDetailActivity = (StarDetailActivity) target;
                // Fails fast on a null target before finishing the screen.
                Intrinsics.checkNotNullParameter(starDetailActivity, "this$0");
                starDetailActivity.finish();
                return;
            case 1:
                UserMangerActivity userMangerActivity = (UserMangerActivity) target;
                Intrinsics.checkNotNullParameter(userMangerActivity, "this$0");
                UserInfo userInfo = userMangerActivity.userInfo;
                // Opens the sex dialog only when userInfo exists and its sex is 0. A null userInfo
                // or any non-zero sex shows the toast saying it can be changed only once. A null
                // sexDialog makes the click do nothing.
                if (!(userInfo == null || userInfo.getSex() != 0)) {
                    Dialog dialog = userMangerActivity.sexDialog;
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                ToastUtils2.show(userMangerActivity, "性别只能修改一次");
                return;
            case 2:
                GameWalletActivity gameWalletActivity = (GameWalletActivity) target;
                Intrinsics.checkNotNullParameter(gameWalletActivity, "this$0");
                // Spins the refresh icon one full turn as feedback. The animation is started
                // without waiting for the wallet request below.
                ObjectAnimator.ofFloat(gameWalletActivity._$_findCachedViewById(R.id.iv_refresh), ImageView.ROTATION, 0.0f, 360.0f).start();
                ApiService.get().getGameWallet().compose(new AccountResultCallback(gameWalletActivity)).subscribe(new GameWalletCallback(gameWalletActivity, true));
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The tap count lives in the activity, so it builds up across clicks. The debug
                // panel appears only on exactly the 20th tap: taps 1–19 do nothing, and taps 21
                // and later do nothing because the check is equality.
                int clickCount = settingsActivity.debugClickCount + 1;
                settingsActivity.debugClickCount = clickCount;
                if (clickCount == 20) {
                    settingsActivity._$_findCachedViewById(R.id.ll_debug).setVisibility(View.VISIBLE);
                    // The debug text shows the channel from the application instance on one line
                    // and the domain from AppCacheManager on the next.
                    StringBuffer stringBuffer = new StringBuffer("渠道号：");
                    stringBuffer.append(PlayerApplication.instance.channel);
                    stringBuffer.append("\n域名：" + AppCacheManager.getDomain());
                    ((TextView) settingsActivity._$_findCachedViewById(R.id.tv_debug)).setText(stringBuffer.toString());
                    return;
                }
                return;
            case 4:
                SetAccountPwdActivity setAccountPwdActivity = (SetAccountPwdActivity) target;
                Intrinsics.checkNotNullParameter(setAccountPwdActivity, "this$0");
                // A click rejected by canSubmit does nothing and shows no message.
                if (UiUtils.canSubmit()) {
                    String oldPwd = ((EditText) setAccountPwdActivity._$_findCachedViewById(R.id.et_set_account_pwd_old)).getText().toString();
                    String newPwd = ((EditText) setAccountPwdActivity._$_findCachedViewById(R.id.et_set_account_pwd_new)).getText().toString();
                    String confirmPwd = ((EditText) setAccountPwdActivity._$_findCachedViewById(R.id.et_set_account_pwd_confirm)).getText().toString();
                    String message = "";
                    // The checks run in this order and only the first failure is shown: empty old,
                    // empty new, empty confirm, any field shorter than 4 characters, new differing
                    // from confirm, new equal to old. Example: with old "abcd" and new and confirm
                    // both "abc", the length rule fires before any mismatch check.
                    if (TextUtils.isEmpty(oldPwd)) {
                        message = "原密码不能为空";
                    } else if (TextUtils.isEmpty(newPwd)) {
                        message = "新密码不能为空";
                    } else if (TextUtils.isEmpty(confirmPwd)) {
                        message = "确认密码不能为空";
                    } else if (oldPwd.length() < 4 || newPwd.length() < 4 || confirmPwd.length() < 4) {
                        message = setAccountPwdActivity.getString(R.string.pwd_not_rule);
                    } else if (!newPwd.equals(confirmPwd)) {
                        message = "新密码不一致";
                    } else if (newPwd.equals(oldPwd)) {
                        message = "新老密码不能一致";
                    } else {
                        // All checks passed. All three fields are sent, the callback keeps newPwd,
                        // and returning here skips the toast below.
                        ApiService.get().updateAccountPassword(oldPwd, newPwd, confirmPwd).compose(new AccountResultCallback(setAccountPwdActivity)).subscribe(new PasswordChangeCallback(setAccountPwdActivity, newPwd));
                        return;
                    }
                    // Every branch that does not send the request assigns a message, so the toast
                    // always has text here.
                    ToastUtils2.show(setAccountPwdActivity, message);
                    return;
                }
                return;
            case 5:
                ShortVideoHomeActivity shortVideoHomeActivity = (ShortVideoHomeActivity) target;
                Intrinsics.checkNotNullParameter(shortVideoHomeActivity, "this$0");
                // Logged-out users go to the login route and no video data is requested.
                if (PlayerApplication.instance.isNotLoggedIn()) {
                    RouteNavigator.navigate("/app/login");
                    return;
                } else {
                    // Requests data for the activity's currentId, and ShortVideoCallback receives
                    // the result.
                    ShortVideoService.get().requestVideoData(shortVideoHomeActivity.currentId).compose(new AccountResultCallback(shortVideoHomeActivity)).subscribe(new ShortVideoCallback(shortVideoHomeActivity));
                    return;
                }
            case 6:
                RechargeActivity rechargeActivity = (RechargeActivity) target;
                Intrinsics.checkNotNullParameter(rechargeActivity, "this$0");
                // The same one-turn spin as the game wallet refresh, followed by the activity
                // reloading its balance.
                ObjectAnimator.ofFloat(rechargeActivity._$_findCachedViewById(R.id.iv_wallet_money_refresh), ImageView.ROTATION, 0.0f, 360.0f).start();
                rechargeActivity.refreshWalletMoney();
                return;
            case 7:
                BankAddActivity bankAddActivity = (BankAddActivity) target;
                Intrinsics.checkNotNullParameter(bankAddActivity, "this$0");
                // The field values are captured now and handed to the confirm listener. Edits made
                // while the dialog is open are therefore not used.
                String holderName = ((EditText) bankAddActivity._$_findCachedViewById(R.id.et_name)).getText().toString();
                String cardNumber = ((EditText) bankAddActivity._$_findCachedViewById(R.id.et_bank_num)).getText().toString();
                String subBank = ((EditText) bankAddActivity._$_findCachedViewById(R.id.et_sub_bank)).getText().toString();
                StringBuilder sb = new StringBuilder();
                // The summary has one line each for holder, card number, the activity's bankName
                // and branch.
                sb.append("持卡人：" + holderName + "\n");
                sb.append("银行卡号：" + cardNumber + "\n");
                sb.append("开户银行：" + bankAddActivity.bankName + "\n");
                sb.append("开户支行：" + subBank);
                ConfirmDialog confirmDialog = new ConfirmDialog(bankAddActivity, "银行卡绑定确认", sb.toString());
                // The buttons are read after show(), and each is relabelled only if the dialog
                // exposes it.
                confirmDialog.show();
                confirmDialog.setCancelable(true);
                confirmDialog.setCanceledOnTouchOutside(true);
                TextView confirmText = confirmDialog.confirmButton;
                if (confirmText != null) {
                    confirmText.setText("确认");
                }
                TextView cancelText = confirmDialog.cancelButton;
                if (cancelText != null) {
                    cancelText.setText("取消");
                }
                // Confirming passes the captured values and the dialog to BindCardConfirmListener.
                // Cancelling runs DialogAction with id 19 on the dialog.
                confirmDialog.onConfirmListener = new BindCardConfirmListener(bankAddActivity, holderName, cardNumber, subBank, confirmDialog);
                confirmDialog.onCancelListener = new DialogAction(19, confirmDialog);
                return;
            case 8:
                WithdrawActivity withdrawActivity = (WithdrawActivity) target;
                Intrinsics.checkNotNullParameter(withdrawActivity, "this$0");
                String money = ((EditText) withdrawActivity._$_findCachedViewById(R.id.et_money)).getText().toString();
                ArrayList<UserBindBankCardEntity> bankCards = withdrawActivity.bankCards;
                String cardId = null;
                UserBindBankCardEntity currentCard;
                // bank_no comes from the card at the banner's current position, and is null when
                // the list or that entry is null. The banner position must be a valid index into
                // bankCards, or get throws.
                String bank_no = (bankCards == null || (currentCard = bankCards.get(((XBanner) withdrawActivity._$_findCachedViewById(R.id.banner)).getBannerCurrentItem())) == null) ? null : currentCard.getBank_no();
                // An empty amount, or a null or empty card number, ends the click silently with no
                // request and no toast.
                if (!(money.length() > 0)) {
                    return;
                }
                if (!(bank_no != null && bank_no.length() > 0)) {
                    return;
                }
                UserBindBankCardEntity selectedCard;
                // Looks up the same card again to get its id for the request. bank_no goes
                // separately to the callback.
                if (bankCards != null && (selectedCard = bankCards.get(((XBanner) withdrawActivity._$_findCachedViewById(R.id.banner)).getBannerCurrentItem())) != null) {
                    cardId = selectedCard.getId();
                }
                ApiService.get().withdraw(cardId, money).compose(new AccountResultCallback(withdrawActivity)).subscribe(new WithdrawCallback(withdrawActivity, money, bank_no));
                return;
            case 9:
                TipsDialog tipsDialog = (TipsDialog) target;
                // Repeated fast taps are dropped by isFastClick.
                if (!UiUtils.isFastClick()) {
                    // With no confirm listener the click is ignored. The listener is cast to
                    // TipsConfirmAction, so any other implementation throws a ClassCastException.
                    TipsDialog.OnConfirmListener confirmListener = tipsDialog.confirmListener;
                    if (confirmListener != null) {
                        TipsConfirmAction confirmAction = (TipsConfirmAction) confirmListener;
                        Function0 clickInterface = confirmAction.clickInterface;
                        Dialog dismissTarget = (TipsDialog) confirmAction.tipsDialog;
                        Intrinsics.checkNotNullParameter(clickInterface, "$clickInterface");
                        Intrinsics.checkNotNullParameter(dismissTarget, "$tipsDialog");
                        // Runs the caller's action first, then dismisses the dialog held by that
                        // action.
                        clickInterface.invoke();
                        dismissTarget.dismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every actionId not matched above ends here and reports code 0 with the refresh
                // label to the dialog's callback.
                ActionDialog actionDialog = (ActionDialog) target;
                Intrinsics.checkNotNullParameter(actionDialog, "this$0");
                actionDialog.callback.onResult(0, "刷新");
                return;
        }
    }
}
