package app.ui.callback;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.ui.fragment.ProductDetailListFragment;

import callback.EmptyCallback;
import callback.ErrorCallback;
import network.ActivityObserver;

public final class ProductDetailObserver extends ActivityObserver {
    public final ProductDetailListFragment fragment;

    public ProductDetailObserver(ProductDetailListFragment fragment, FragmentActivity activity) {
        super(activity, false);
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable tk) {
        super.onError(tk);
        ProductDetailListFragment detailFragment;
        detailFragment = this.fragment;
        detailFragment.refreshLayout.finishRefresh();
        detailFragment.refreshLayout.finishLoadMore();
        // A failed later page is asked for again by the next load more.
        if (detailFragment.page > 1) {
            detailFragment.page--;
        }
        // The error screen appears only when nothing is listed, so rows already loaded stay
        // visible after a failed page.
        if (detailFragment.adapter.getData().isEmpty()) {
            detailFragment.loadService.showCallback(ErrorCallback.class);
        }

    }

    @Override
    public final void onHandleSuccess(Object result) {
        ListEntity entity = (ListEntity) result;
        ProductDetailListFragment detailFragment = this.fragment;
        detailFragment.refreshLayout.finishRefresh();
        detailFragment.refreshLayout.finishLoadMore();
        if (entity != null && entity.getList() != null) {
            detailFragment.loadService.showSuccess();
            // Page 1 replaces the list and later pages append.
            if (detailFragment.page == 1) {
                detailFragment.adapter.setNewData(entity.getList());
            } else {
                detailFragment.adapter.addData(entity.getList());
            }

            // 20 items is the boundary: a shorter page ends load more, and 20 or more enables it.
            if (entity.getList().size() < 20) {
                detailFragment.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                detailFragment.refreshLayout.setEnableLoadMore(true);
            }

            // Success returns here only if the adapter holds rows after the update.
            if (!detailFragment.adapter.getData().isEmpty()) {
                return;
            }
        }

        // Reached for a null entity, a null list, or an adapter still empty after the update; rows
        // already listed stay.
        if (detailFragment.adapter.getData().isEmpty()) {
            detailFragment.loadService.showCallback(EmptyCallback.class);
        }
    }
}
