/*
 * Load more increments page and refresh resets it to 1, each before loadData runs, so loadData
 * reads the new page number.
 */
package app.ui.callback;

import com.ralrenia.cache.ui.fragment.ProductDetailListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ProductDetailRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
   public final ProductDetailListFragment fragment;

   public ProductDetailRefreshListener(ProductDetailListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
      ProductDetailListFragment detailFragment = this.fragment;
      ++detailFragment.page;
      detailFragment.loadData();
   }

   @Override
   public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
      ProductDetailListFragment detailFragment = this.fragment;
      detailFragment.page = 1;
      // Footer views are cleared only on refresh, before the first page is reloaded.
      detailFragment.adapter.removeAllFooterView();
      detailFragment.loadData();
   }
}
