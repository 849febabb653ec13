/*
 * Click listener that branches on kind. Kind 6 likes or unlikes a comment in a
 * CommentDetailDialog, 7 closes the notice dialog, and 8 closes the share dialog and saves the
 * poster; other kinds return.
 */
package com.google.android.material.textfield;

import android.app.Activity;
import android.view.View;

import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.ui.page.mine.MyShareActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import app.dialogs.*;
import app.player.RxHelper;
import network.*;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public ClickDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 6: {
				CommentDetailDialog dialog = (CommentDetailDialog) target;
				MoviesComment comment = dialog.comment;
				// dialog.context must be an RxAppCompatActivity for the lifecycle binding and an
				// Activity for OnAnswer.
				RxHelper.bind((RxAppCompatActivity) dialog.context, ApiService.get().likeComment(comment.getId()))
						.subscribe(OnAnswer.of((Activity) dialog.context, false, (Object o) -> {
							// The toggle runs in the callback given to OnAnswer. is_up 1 becomes 0
							// and the count drops by one; any other value becomes 1 and the count
							// rises by one. For example, is_up 0 with up_num 4 becomes 1 with 5.
							boolean up = comment.getIs_up() != 1;
							comment.setIs_up(up ? 1 : 0);
							comment.setUp_num(comment.getUp_num() + (up ? 1 : -1));
							dialog.likeButton.setImageResource(up ? R.drawable.praise_press : R.drawable.image_comment_zan_normal);
							dialog.likeCountView.setText(String.valueOf(comment.getUp_num()));
						}));
				return;
			}
			case 7: {
				HomeNoticeDialog dialog = (HomeNoticeDialog) target;
				dialog.dismiss();
				return;
			}
			case 8: {
				ShareSaveDialog dialog = (ShareSaveDialog) target;
				dialog.dismiss();
				((MyShareActivity) dialog.getOwnerActivity()).savePoster();
				return;
			}
			default:
				return;
		}
	}
}
