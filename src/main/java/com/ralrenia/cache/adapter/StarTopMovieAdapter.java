/*
 * Reuses MovieAdapter's binding with the item_star_top_movie layout, which must hold tvTitle and
 * ivCover.
 */
package com.ralrenia.cache.adapter;

import com.ralrenia.cache.R;

public class StarTopMovieAdapter extends MovieAdapter {
	public StarTopMovieAdapter() {
		super(R.layout.item_star_top_movie);
	}
}
