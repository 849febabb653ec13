/*
 * Drives the star screens through their UI against the stub backend and checks each step by the
 * screen's text. The first test walks from the home tab into the star list, then a star's detail,
 * its full movie list, the info dialog, the ad banner, paging and teardown. The second test pages
 * the star list and narrows it with the filter drawer. drawer() is the shared step that opens or
 * confirms the drawer and lets its slide finish before anything is read.
 */
package com.ralrenia.cache.content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.*;
import androidx.fragment.app.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.fragment.StarListFragment;
import com.ralrenia.cache.ui.page.main.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import network.ApiService;
import org.junit.Test;

/** Stars: the list from home, a star's detail with follow, and a star's movies. */
public class StarsTest extends Content {
	@Test
	public void homeOpensStarDetailWhoseFollowAndMoviesWork() throws Exception {
		login();
		Activity main = open(MainActivity.class);
		click(main, R.id.tv_home_star);
		Activity stars = next(main);
		assertTrue(tap(stars, "林小雨"));
		Activity detail = next(stars);
		// Before following, the detail shows a follower count of 120 and the image indicator at
		// 1/2; following raises the count by one and swaps the button label.
		assertTrue(text(detail).startsWith("林小雨 | 120人 | 1/2 | + 关注"));
		click(detail, R.id.btnFollow);
		assertTrue(text(detail).startsWith("林小雨 | 121人 | 1/2 | 已关注"));
		// Reads page 1 of the star list back through the API service, to check that the first
		// entry is still the followed star.
		assertEquals("林小雨", ApiService.get().getStarList(1, 1, "0", "0", "").blockingFirst().getData().getList().get(0).getName());
		click(detail, R.id.tvAllVideosCount);
		Activity movies = next(detail);
		assertTrue(text(movies).startsWith("林小雨(13部) | 已关注 | 最多播放"));
		click(movies, R.id.btnAction);
		// Unfollowing on the movies screen must also reach the detail screen that is still open,
		// so both screens' texts are checked.
		assertTrue(text(movies).contains("+ 关注") && text(detail).contains("+ 关注"));
		click(detail, R.id.tvMore);
		// The info sheet is a fragment found by its tag, so its own view is searched rather than
		// the activity's window.
		assertTrue(text(((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("BottomStarInfoDialog").getView()).contains("地区：日本"));
		click(detail, R.id.ivAds);
		((ViewGroup) ((ViewGroup) detail.findViewById(R.id.ivAds)).getChildAt(0)).getChildAt(0).performClick();
		// Each pass takes the next started intent in order, one for each of the two clicks above.
		for (int i = 0; i < 2; i++) assertEquals("http://127.0.0.1:18080/ad/s1", shadowOf(detail).getNextStartedActivity().getDataString());
		tap(detail, "雨夜来信");
		assertTrue(text(next(detail)).contains("雨夜来信"));
		tap(detail.findViewById(R.id.rvAllVideos), "春日物语");
		assertTrue(text(next(detail)).contains("春日物语"));
		((SmartRefreshLayout) detail.findViewById(R.id.mRefresh)).autoLoadMore();
		advance(3);
		assertEquals(13, ((StarDetailActivity) detail).allMoviesAdapter.getData().size());
		((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.topImageViewPager)).setCurrentItem(1);
		assertTrue(text(detail).contains("2/2"));
		click(detail, R.id.btnBack);
		((StarDetailActivity) detail).onDestroy();
		assertTrue(detail.isFinishing() && !org.greenrobot.eventbus.EventBus.getDefault().isRegistered(detail));
	}

	@Test
	public void filterDrawerNarrowsTheStarList() throws Exception {
		StarsActivity stars = open(StarsActivity.class);
		// The list fragment is taken by position, so this relies on it being second in the
		// fragment manager.
		var starList = (StarListFragment) stars.getSupportFragmentManager().getFragments().get(1);
		((SmartRefreshLayout) starList.requireView().findViewById(R.id.refreshLayout)).autoLoadMore();
		advance(3);
		assertEquals(13, starList.adapter.getData().size());
		drawer(stars, R.id.btnAction);
		tap(stars, "男性");
		// Choosing the male gender hides the cup-size group in the drawer; after reset it shows
		// again.
		assertFalse(text(stars).contains("罩杯"));
		drawer(stars, R.id.btnConfirm);
		assertTrue(text(stars).contains("最高人气 | 陈浩 | 1部 | Pull"));
		drawer(stars, R.id.btnAction);
		click(stars, R.id.btnReset);
		assertTrue(text(stars).contains("罩杯"));
		tap(stars, "女性");
		tap(stars, "韩国");
		tap(stars, "D");
		drawer(stars, R.id.btnConfirm);
		assertTrue(text(stars).contains("最高人气 | 王美琪 | 3部 | Pull"));
	}

	/**
	 * Clicks the control, advances the clock one step and forces computeScroll on the drawer so
	 * its slide animation ends, then idles the looper so the list reload settles before
	 * assertions.
	 */
	static void drawer(Activity a, int id) {
		click(a, id);
		advance(1);
		a.findViewById(R.id.drawer).computeScroll();
		idle();
	}
}
