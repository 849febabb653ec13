/*
 * Binds movie comments with author, time, text, like count, avatar and like icon. showReplies,
 * fixed at construction, decides whether the reply label shows a count or acts as a button that
 * calls replyListener.
 */
package com.ralrenia.cache.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.MoviesComment;

import java.util.ArrayList;

public class MoviesCommentAdapter extends BaseQuickAdapter<MoviesComment, BaseViewHolder> {
	public interface ReplyListener {
		void onReply(MoviesComment item);
	}

	public final boolean showReplies;
	public ReplyListener replyListener;

	public MoviesCommentAdapter(boolean showReplies) {
		super(R.layout.item_movie_comment, new ArrayList<>());
		this.showReplies = showReplies;
	}

	@Override
	protected void convert(BaseViewHolder helper, MoviesComment item) {
		helper.setText(R.id.tv_comment_name, item.getNick_name());
		helper.setText(R.id.tv_comment_time, item.getCreate_time());
		helper.setText(R.id.tv_comment_content, item.getContent());
		helper.setText(R.id.tv_comment_up, String.valueOf(item.getUp_num()));
		// For example, replys_num 3 with showReplies set gives "3条回复".
		helper.setText(R.id.tv_comment_reply, showReplies ? item.getReplys_num() + "条回复" : "回复");
		ImageView avatar = helper.getView(R.id.iv_comment_avatar);
		Glide.with(avatar).load(item.getAvatar()).circleCrop().placeholder(R.drawable.ic_head_l).into(avatar);
		((ImageView) helper.getView(R.id.iv_comment_zan)).setImageResource(
				item.getIs_up() == 1 ? R.drawable.praise_press : R.drawable.image_comment_zan_normal);
		// Like taps go to the adapter's child click listener; the filled icon above appears only
		// when is_up is exactly 1.
		helper.addOnClickListener(R.id.iv_comment_zan);
		View reply = helper.getView(R.id.tv_comment_reply);
		// replyListener is read at click time, so it may be set after rows are bound.
		reply.setOnClickListener(showReplies ? null : v -> {
			if (replyListener != null) {
				replyListener.onReply(item);
			}
		});
		// Must follow setOnClickListener, which makes the view clickable even for a null listener;
		// this leaves the count label non-clickable.
		reply.setClickable(!showReplies);
	}
}
