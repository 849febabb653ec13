package app.model;

import com.ralrenia.cache.adapter.MovieAdapter;

/** Holds the movie grid of one section, so a new batch can replace it. */
public final class MovieDataHolder {
	public final MovieAdapter adapter;

	public MovieDataHolder(MovieAdapter adapter) {
		this.adapter = adapter;
	}
}
