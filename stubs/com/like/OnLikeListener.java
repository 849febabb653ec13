// Stand-in for LikeButton's OnLikeListener (com.like), written from this app's callers.
package com.like;

public interface OnLikeListener {
	void liked(LikeButton likeButton);

	void unLiked(LikeButton likeButton);
}
