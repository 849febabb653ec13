package com.ralrenia.cache.adapter;

import com.ralrenia.cache.R;

/** A star's top movies, one horizontal row. */
public class StarTopMovieAdapter extends MovieAdapter {
	public StarTopMovieAdapter() {
		super(R.layout.item_star_top_movie);
	}
}
