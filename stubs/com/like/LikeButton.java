// Stand-in for LikeButton (com.like.LikeButton), written from this app's callers: a toggle showing liked (red) or not (grey).
package com.like;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * This stub fills the view with a flat colour in place of the library's animated like icon.
 */
public class LikeButton extends AppCompatImageView {
	private boolean liked;
	private OnLikeListener onLikeListener;

	public LikeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLiked(false);
		setOnClickListener(v -> {
			setLiked(!liked);
			if (onLikeListener == null) {
				return;
			}
			if (liked) {
				onLikeListener.liked(this);
			} else {
				onLikeListener.unLiked(this);
			}
		});
	}

	public void setOnLikeListener(OnLikeListener onLikeListener) {
		this.onLikeListener = onLikeListener;
	}

	public void setLiked(Boolean status) {
		liked = status != null && status;
		setImageDrawable(new ColorDrawable(liked ? 0xFFE53935 : 0xFF9E9E9E));
	}
}
