// Stand-in for LikeButton (com.like.LikeButton), written from this app's callers: a toggle showing liked (red) or not (grey).
package com.like;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LikeButton extends AppCompatImageView {
	private static final int COLOR_LIKED = 0xFFE53935;
	private static final int COLOR_UNLIKED = 0xFF9E9E9E;

	private boolean liked;
	private OnLikeListener onLikeListener;

	public LikeButton(Context context) {
		this(context, null);
	}

	public LikeButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setClickable(true);
		setContentDescription("like");
		showState();
		super.setOnClickListener(v -> {
			if (!isEnabled()) {
				return;
			}
			setLiked(!liked);
			if (onLikeListener != null) {
				if (liked) {
					onLikeListener.liked(this);
				} else {
					onLikeListener.unLiked(this);
				}
			}
		});
	}

	public void setOnLikeListener(OnLikeListener onLikeListener) {
		this.onLikeListener = onLikeListener;
	}

	public void setLiked(Boolean status) {
		liked = status != null && status;
		showState();
	}

	public boolean isLiked() {
		return liked;
	}

	private void showState() {
		setSelected(liked);
		setImageDrawable(new ColorDrawable(liked ? COLOR_LIKED : COLOR_UNLIKED));
	}
}
