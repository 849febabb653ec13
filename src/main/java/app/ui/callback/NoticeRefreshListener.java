package app.ui.callback;

import com.ralrenia.cache.ui.fragment.NoticeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Load more moves page forward by one and refresh resets it to 1. In both, page is changed before loadData runs.
 */
public final class NoticeRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
   public final NoticeFragment fragment;

   public NoticeRefreshListener(NoticeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
      NoticeFragment noticeFragment = this.fragment;
      ++noticeFragment.page;
      noticeFragment.loadData();
   }

   @Override
   public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
      NoticeFragment noticeFragment = this.fragment;
      noticeFragment.page = 1;
      noticeFragment.loadData();
   }
}
