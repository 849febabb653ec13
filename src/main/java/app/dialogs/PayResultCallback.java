/*
 * Handles the result of a payment request started from a PayTypeDialog. An error or a non-null
 * PayResult closes the dialog. A success also sets MyVipActivity.orderPlaced, opens the returned
 * URL when there is one, and reports an order-created statistic built from the dialog's order
 * number and product id.
 */
package app.dialogs;

import android.text.TextUtils;

import com.ralrenia.cache.bean.PayResult;
import com.ralrenia.cache.bean.StatisticsBean;
import com.ralrenia.cache.presenter.StatisticsPresenter;
import com.ralrenia.cache.ui.page.vip.MyVipActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import navigation.AdNavigator;
import network.ActivityObserver;

public final class PayResultCallback extends ActivityObserver {
    public final PayTypeDialog payDialog;

    public PayResultCallback(PayTypeDialog payDialog, RxAppCompatActivity activity) {
        super(activity, true);
        this.payDialog = payDialog;
    }

    @Override public final void onError(Throwable e) {
        super.onError(e);
        payDialog.dismiss();
    }

    @Override public final void onHandleSuccess(Object result) {
        final var payResult = (PayResult) result;
        // A null result leaves the dialog open and reports nothing.
        if (payResult != null) {
            payDialog.dismiss();
            MyVipActivity.orderPlaced = true;
            final var context = payDialog.getContext();

            final var url = payResult.getUrl();

            if (!TextUtils.isEmpty(url)) {
                AdNavigator.openUrl(context, url);
            }

            StatisticsPresenter.report(StatisticsBean.Companion.createOrder(payDialog.orderNo, payDialog.productId).toJson());
        }
    }
}
