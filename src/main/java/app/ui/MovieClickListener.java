/*
 * Starts playback of a movie in a list row on click. It null-checks its inputs, then passes the
 * movie id, the player widget, the movie and the row's view holder to LikeMovieAdapter.playMovie.
 */
package app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.adapter.LikeMovieAdapter;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.widget.CoverVideoPlayer;

public final class MovieClickListener implements View.OnClickListener {

    public final LikeMovieAdapter adapter;

    public final Movies movie;

    public final CoverVideoPlayer videoPlayer;

    public final BaseViewHolder helper;

    public MovieClickListener(LikeMovieAdapter adapter, Movies movie, CoverVideoPlayer videoPlayer, BaseViewHolder helper) {
        this.adapter = adapter;
        this.movie = movie;
        this.videoPlayer = videoPlayer;
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        LikeMovieAdapter adapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        Movies item = this.movie;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        BaseViewHolder helper = this.helper;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helper, "$helper");
        String id = item.getId();
        // A movie with a null id throws NullPointerException here and never reaches playMovie.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "item.id");
        CoverVideoPlayer videoPlayer = this.videoPlayer;
        // The player must be non-null as well, and all four values are checked before playback
        // starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(videoPlayer, "videoPlayer");
        adapter.playMovie(id, videoPlayer, item, helper);
    }
}
