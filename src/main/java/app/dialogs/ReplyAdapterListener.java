/*
 * When the reply action on a comment is tapped, the dialog's input is aimed at that comment: the
 * hint names the author, the field takes focus and the keyboard opens.
 */
package app.dialogs;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralrenia.cache.adapter.MoviesCommentAdapter;
import com.ralrenia.cache.bean.MoviesComment;

public final class ReplyAdapterListener implements MoviesCommentAdapter.ReplyListener {
	public final CommentDetailDialog dialog;

	public ReplyAdapterListener(CommentDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onReply(MoviesComment item) {
		dialog.replyInput.setHint("回复  " + item.getNick_name());
		// Focus comes before showing the keyboard, because the keyboard attaches to the focused
		// field.
		dialog.replyInput.requestFocus();
		KeyboardUtils.showSoftInput(dialog.replyInput);
	}
}
