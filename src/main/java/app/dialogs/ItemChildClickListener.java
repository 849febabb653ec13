/*
 * Toggles the like on a reply in a comment dialog's list. It calls the like API and, on success,
 * flips the local like state, adjusts the count and redraws that row.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.MoviesComment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.player.RxHelper;
import network.*;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
public final class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
	public final CommentDetailDialog dialog;
	public final int kind;

	public ItemChildClickListener(CommentDetailDialog dialog, int kind) {
		this.dialog = dialog;
		this.kind = kind;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		MoviesComment reply = (MoviesComment) adapter.getItem(position);
		// Rows without an item or an id are ignored, since the API call needs the id.
		if (reply == null || reply.getId() == null) {
			return;
		}
		RxHelper.bind((RxAppCompatActivity) dialog.context, ApiService.get().likeComment(reply.getId()))
				.subscribe(OnAnswer.of((Activity) dialog.context, false, (Object o) -> {
					// Toggles from the state before the call: is_up 1 becomes 0 and the count
					// drops by one; any other value becomes 1 and the count rises, so 0 with 5
					// likes turns into 1 with 6.
					boolean up = reply.getIs_up() != 1;
					reply.setIs_up(up ? 1 : 0);
					reply.setUp_num(reply.getUp_num() + (up ? 1 : -1));
					adapter.notifyItemChanged(position);
				}));
	}
}
