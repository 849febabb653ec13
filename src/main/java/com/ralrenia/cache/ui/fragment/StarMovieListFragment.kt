/*
 * Pages the movies of one star, for one kind, through PagedListFragment. newInstance stores the
 * star id and the kind in the arguments, request reads them back for every page, and a tap opens
 * the player route with that movie's id.
 */
package com.ralrenia.cache.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.*
import com.ralrenia.cache.adapter.MovieAdapter
import com.ralrenia.cache.bean.*
import io.reactivex.Observable
import network.ApiService
import router.RouteNavigator

class StarMovieListFragment : PagedListFragment<Movies>() {

	companion object {
		fun newInstance(kind: Int, starId: String): StarMovieListFragment =
			StarMovieListFragment().apply {
				arguments = Bundle().apply {
					putInt("kind", kind)
					putString("starId", starId)
				}
			}
	}

	override fun createAdapter(): BaseQuickAdapter<Movies, BaseViewHolder> {
		val movieAdapter = MovieAdapter()
		movieAdapter.setOnItemClickListener { _, _, position ->
			val id = movieAdapter.getItem(position)?.id
			if (id != null) {
				RouteNavigator.navigate("/movie/player", "movieId", id)
			}
		}
		return movieAdapter
	}

	/**
	 * The API takes the page and the kind as strings, so both are converted here; a missing kind
	 * defaults to 1, and a missing star id is sent as an empty string.
	 */
	override fun request(page: Int): Observable<BaseEntity<ListEntity<Movies>>> = ApiService.get().getStarMovies(
		arguments?.getString("starId") ?: "", page.toString(), (arguments?.getInt("kind", 1) ?: 1).toString())
}
