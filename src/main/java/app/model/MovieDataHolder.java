/*
 * Wraps a movie adapter so several callbacks can share the same adapter.
 */
package app.model;

import com.ralrenia.cache.adapter.MovieAdapter;

public final class MovieDataHolder {
	public final MovieAdapter adapter;

	public MovieDataHolder(MovieAdapter adapter) {
		this.adapter = adapter;
	}
}
