/*
 * Shows one movie identified by the "movieId" extra: refresh fetches its details, showMovie fills
 * the player and both tab fragments, and buy purchases it and then reloads. A movie with an empty
 * play_url is treated as locked, so its cover and the lock notice are shown but playback does not
 * start. The player is paused in onPause and released in onDestroy, so it has to be assigned in
 * onCreate before either of those runs.
 */
package com.ralrenia.cache.ui.page.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.dialogs.BuySuccessDialog
import app.player.RxHelper
import app.ui.FragmentTabAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.search.ClickDispatcher
import com.ralrenia.cache.R
import com.ralrenia.cache.base.BaseActivity
import com.ralrenia.cache.bean.Movies
import com.ralrenia.cache.ui.fragment.*
import com.ralrenia.cache.ui.widget.CoverVideoPlayer
import network.*
import router.RouteNavigator

@Route(path = "/movie/player")
class MoviesDetailActivity : BaseActivity() {
	/**
	 * Holds the last movie shown by showMovie; it stays null until the first detail request
	 * succeeds.
	 */
	@JvmField
	var movie: Movies? = null
	@JvmField
	var movieId: String? = null
	private lateinit var player: CoverVideoPlayer
	private val introFragment = VideoIntroFragment()
	private val detailFragment = VideoDetailFragment()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_movies_detail)
		movieId = intent.getStringExtra("movieId")
		player = findViewById(R.id.video_player)!!
		findViewById<View>(R.id.iv_back)!!.setOnClickListener(ClickDispatcher(17, this))
		findViewById<View>(R.id.tv_retry)!!.setOnClickListener { MoviesDetailRefreshAction(this).invoke() }
		val viewPager = findViewById<ViewPager>(R.id.viewPager)!!
		viewPager.adapter = FragmentTabAdapter(supportFragmentManager, listOf(introFragment, detailFragment),
			listOf(getString(R.string.movie_tab_intro), getString(R.string.movie_tab_detail)))
		findViewById<SlidingTabLayout>(R.id.tabLayout)!!.setViewPager(viewPager)
		// Runs last so the lateinit player and the pager are set up before a result can reach
		// showMovie.
		refresh()
	}

	fun refresh() {
		// Without an id there is nothing to request, so the method returns and the screen stays
		// empty.
		val id = movieId ?: return
		RxHelper.bind(this, ApiService.get().getMovieDetail(id)).subscribe(object : ActivityObserver<Movies>(this, true) {
			override fun onHandleSuccess(t: Movies) {
				showMovie(t)
			}

			override fun onHandleError(msg: String?) {
				// On failure the ll_error panel is shown; its tv_retry button is wired in onCreate
				// and showMovie hides the panel again after a later success.
				super.onHandleError(msg)
				findViewById<View>(R.id.ll_error)!!.visibility = View.VISIBLE
			}
		})
	}

	private fun showMovie(m: Movies) {
		movie = m
		findViewById<View>(R.id.ll_error)!!.visibility = View.GONE
		// For example, a null or "" play_url counts as locked: tv_lock is shown, the cover loads,
		// and player.play is skipped.
		val locked = TextUtils.isEmpty(m.play_url)
		findViewById<View>(R.id.tv_lock)!!.visibility = if (locked) View.VISIBLE else View.GONE
		player.loadCover(m.cover)
		if (!locked) {
			player.play(m.play_url, m.title)
		}
		introFragment.showMovie(m)
		detailFragment.showMovie(m)
	}

	fun buy() {
		val id = movieId ?: return
		// On success the page is reloaded and a dialog offers to open the movie cache screen at
		// tab 0, which is the bought page in MovieCacheActivity.
		RxHelper.bind(this, ApiService.get().buyMovie(id)).subscribe(object : ActivityObserver<Any?>(this, true) {
			override fun onHandleSuccess(t: Any?) {
				MoviesDetailReloadAction(this@MoviesDetailActivity).invoke()
				val dialog = BuySuccessDialog()
				dialog.listener = object : BuySuccessDialog.ConfirmListener {
					override fun onConfirm() {
						RouteNavigator.navigate("/my/myMovieCache", "tab", 0)
					}
				}
				dialog.show(supportFragmentManager, "buySuccess")
			}
		})
	}

	override fun onPause() {
		super.onPause()
		player.onVideoPause()
	}

	override fun onDestroy() {
		// The player is released before super.onDestroy so it stops while the activity still
		// exists.
		player.release()
		super.onDestroy()
	}

	companion object {
		/**
		 * Opens this screen through the router path declared on the class and passes the id as
		 * "movieId", the key onCreate reads; with a null id, refresh does nothing.
		 */
		fun start(id: String?) {
			RouteNavigator.navigate("/movie/player", "movieId", id)
		}
	}
}
