/*
 * Item-click listener for BaseQuickAdapter lists that branches on kind. Only kind 6 acts: it opens
 * the player for a movie in a StarDetailActivity's top list. Every other kind ignores the click.
 */
package callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.page.main.StarDetailActivity;

import router.RouteNavigator;

public final class ItemClickDispatcher implements BaseQuickAdapter.OnItemClickListener {
	public final int kind;
	public final Object target;

	public ItemClickDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (kind == 6) {
			StarDetailActivity activity = (StarDetailActivity) target;
			// Reads the movie from the activity's topMoviesAdapter rather than the adapter
			// argument; a null adapter, item or id skips navigation.
			Movies movie = activity.topMoviesAdapter != null ? (Movies) activity.topMoviesAdapter.getItem(position) : null;
			if (movie != null && movie.getId() != null) {
				RouteNavigator.navigate("/movie/player", "movieId", movie.getId());
			}
		}
	}
}
