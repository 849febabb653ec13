/*
 * Handles a successful subscribe or unsubscribe request for a product detail page. It flips the
 * activity's subscribeState between 0 and 1 and updates the UI to match. It then shows the
 * matching toast and posts the new state on the default EventBus.
 */
package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.bean.ProductFollowEvent;
import com.ralrenia.cache.utils.ToastUtils2;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import network.ActivityObserver;

public final class ProductSubscribeCallback extends ActivityObserver<Object> {
    public final ProductDetailActivity activity;

    public ProductSubscribeCallback(ProductDetailActivity productDetailActivity) {
        super(productDetailActivity, true);
        this.activity = productDetailActivity;
    }

    @Override
    public final void onHandleSuccess(Object product) {
        ProductDetailActivity productDetailActivity = this.activity;
        int newState;
        int message;
        // Toggle the subscription state
        if (productDetailActivity.subscribeState == 0) {
            newState = 1;
            productDetailActivity.updateSubscribeState(true);
            message = R.string.product_subscribe;
        } else {
            newState = 0;
            productDetailActivity.updateSubscribeState(false);
            message = R.string.cancel_product_subscribe;
        }
        ToastUtils2.show(productDetailActivity, productDetailActivity.getString(message));
        // The state is stored before the event is built, so the event carries the new value. The
        // sender name is ProductDetailListActivity's class name, not this activity's.
        productDetailActivity.subscribeState = newState;
        String productId = productDetailActivity.productId;
        int state = productDetailActivity.subscribeState;
        String name = ProductDetailListActivity.class.getName();
        org.greenrobot.eventbus.EventBus.getDefault().post(new ProductFollowEvent(productId, state, name));
    }
}
