/*
 * Keeps a LikeButton in step with the result of a like request: on success it marks the button
 * liked, and on failure it runs the base error handling, then clears the liked state.
 */
package app.dialogs;

import com.like.LikeButton;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import network.ActivityObserver;

public final class LikeObserver extends ActivityObserver<Object> {

    public final LikeButton likeButton;

    public LikeObserver(RxAppCompatActivity activity, LikeButton likeButton) {
        super(activity, false);
        this.likeButton = likeButton;
    }

    @Override
    public final void onHandleError(String msg) {
        super.onHandleError(msg);
        likeButton.setLiked(Boolean.FALSE);
    }

    @Override
    public final void onHandleSuccess(Object o) {
        likeButton.setLiked(Boolean.TRUE);
    }
}
