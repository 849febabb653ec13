/*
 * Handles a successful reply post by updating the open CommentDetailDialog. It clears the input,
 * appends the reply locally, announces the new reply count over EventBus and reloads the first
 * page of replies.
 */
package app.dialogs;

import android.app.Activity;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.bean.VideoReplyEvent;
import com.ralrenia.cache.utils.ToastUtils2;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import network.ActivityObserver;

public final class CommentPostCallback extends ActivityObserver<Object> {
    public final CommentDetailDialog dialog;
    public final String comment;

    public CommentPostCallback(CommentDetailDialog dialog, Activity activity, String comment) {
        super(activity, true);
        this.dialog = dialog;
        this.comment = comment;
    }

    @Override
    public final void onHandleSuccess(Object t) {
        ToastUtils2.show(PlayerApplication.instance, dialog.context.getString(R.string.comment_success));
        dialog.replyInput.setText("");
        // With pageIndex back at 1, the loadReplies call below replaces the list with the server's
        // first page. When that page is non-empty, this also replaces the locally appended item.
        dialog.pageIndex = 1;
        dialog.commentAdapter.addData(new MoviesComment(comment));
        dialog.commentList.setVisibility(0);
        // The count sent is the parent comment's stored reply count plus one; the stored count
        // itself is not changed here.
        org.greenrobot.eventbus.EventBus.getDefault().post(new VideoReplyEvent(dialog.comment.getId(), dialog.comment.getReplys_num() + 1));
        dialog.loadReplies();
    }
}
