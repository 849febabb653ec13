/*
 * Pull-to-refresh and load-more for a comment dialog's replies. Refresh resets the page to 1,
 * load-more advances it, and both then reload the replies for that page.
 */
package app.dialogs;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class RefreshListener implements OnRefreshLoadMoreListener {
	public final CommentDetailDialog dialog;

	public RefreshListener(CommentDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// The page is increased before loading, so loadReplies reads the next page, for example
		// moving from 2 to 3.
		dialog.pageIndex++;
		dialog.loadReplies();
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		dialog.pageIndex = 1;
		dialog.loadReplies();
	}
}
