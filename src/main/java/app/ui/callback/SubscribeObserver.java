/*
 * After a subscribe toggle request succeeds, it flips the product's local subscribed flag and
 * count, shows the matching toast, posts a SubscribeEvent on the default EventBus and redraws the
 * row at the stored position.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.bean.SubscribeEvent;
import com.ralrenia.cache.ui.fragment.ProductListFragment;
import com.ralrenia.cache.utils.ToastUtils2;
import com.womomoav.app.R;

import network.ActivityObserver;

public final class SubscribeObserver extends ActivityObserver<Object> {
    public final ProductData product;
    public final ProductListFragment fragment;
    public final int position;

    public SubscribeObserver(ProductData product, ProductListFragment fragment, int position, Activity activity) {
        super(activity, true);
        this.product = product;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onHandleSuccess(Object result) {
        ProductData data = this.product;
        int subscribs = data.getSubscribs();
        int isSubscrib = data.getIs_subscrib();
        ProductListFragment listFragment = this.fragment;
        Context context;
        int messageId;
        // is_subscrib 0 counts as not subscribed: for example, 0 with 10 subscribers becomes 1
        // with 11. Any other value becomes 0 with one fewer, so 1 with 11 becomes 0 with 10.
        if (isSubscrib == 0) {
            data.setIs_subscrib(1);
            data.setSubscribs(subscribs + 1);
            context = listFragment.requireContext();
            messageId = R.string.product_subscribe;
        } else {
            data.setIs_subscrib(0);
            data.setSubscribs(subscribs - 1);
            context = listFragment.requireContext();
            messageId = R.string.cancel_product_subscribe;
        }

        ToastUtils2.show(context, listFragment.getString(messageId));
        org.greenrobot.eventbus.EventBus.getDefault().post(new SubscribeEvent(data));
        RecyclerView.Adapter adapter = listFragment.adapter;
        // Only the row at the position captured at construction is redrawn.
        adapter.notifyItemChanged(this.position);
    }
}
