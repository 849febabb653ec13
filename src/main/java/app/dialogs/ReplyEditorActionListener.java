/*
 * Sends a reply when the input's editor action fires. Blank text shows a toast; otherwise the
 * keyboard is hidden and the text is posted for the dialog's comment, with CommentPostCallback
 * handling the result.
 */
package app.dialogs;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralrenia.cache.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.player.RxHelper;
import network.ApiService;

public final class ReplyEditorActionListener implements TextView.OnEditorActionListener {
	public final CommentDetailDialog dialog;

	public ReplyEditorActionListener(CommentDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// A hardware enter key sends both a down and an up event; only the down event is acted on,
		// so one press posts once, and true is returned in every case to consume the action.
		if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
			return true;
		}
		// Text is read from the dialog's field rather than from v and then trimmed, so input of
		// only spaces is rejected.
		String text = dialog.replyInput.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			ToastUtils.show(dialog.context, "请输入回复内容");
			return true;
		}
		KeyboardUtils.hideSoftInput(v);
		RxHelper.bind((RxAppCompatActivity) dialog.context,
				ApiService.get().postReply(dialog.commentId, dialog.comment.getId(), text))
				.subscribe(new CommentPostCallback(dialog, (Activity) dialog.context, text));
		return true;
	}
}
