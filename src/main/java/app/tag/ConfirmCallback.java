/*
 * Confirm handler for deleting an order. Confirming calls the delete API with the order number
 * and, on success, removes the item from the order adapter and shows a toast; cancelling does
 * nothing.
 */
package app.tag;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.AIOrdersBean;
import com.ralrenia.cache.utils.*;
import app.alert.ConfirmDialogBuilder;
import app.holder.TagViewHolder;
import app.order.OrderHost;
import network.*;
public final class ConfirmCallback implements ConfirmDialogBuilder.Listener {
	private final OrderHost host;
	private final AIOrdersBean item;
	private final TagViewHolder holder;
	public final int kind;

	public ConfirmCallback(OrderHost host, AIOrdersBean item, TagViewHolder holder, int kind) {
		this.host = host;
		this.item = item;
		this.holder = holder;
		this.kind = kind;
	}

	@Override
	public void onConfirm() {
		ApiService.get().deleteAiOrder(item.getOrderNo()).compose(new AccountResultCallback(host.activity))
				.subscribe(new ActivityObserver<Object>(host.activity, true) {
					@Override
					public void onHandleSuccess(Object result) {
						// Removal matches the item by equality rather than position, so it still
						// works if the row has moved since the dialog opened.
						host.remove(item);
						ToastUtils.show(host.context, host.context.getString(R.string.ai_order_deleted));
					}
				});
	}

	@Override
	public void onCancel() {
	}
}
