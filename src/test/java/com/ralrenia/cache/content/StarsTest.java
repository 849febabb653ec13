package com.ralrenia.cache.content;

import static org.junit.Assert.*;

import android.app.Activity;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;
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
		assertTrue(text(detail).startsWith("林小雨 | 120人 | 1/2 | + 关注"));
		click(detail, R.id.btnFollow);
		assertTrue(text(detail).startsWith("林小雨 | 121人 | 1/2 | 已关注"));
		assertEquals("林小雨", ApiService.get().getStarList(1, 1, "0", "0", "").blockingFirst().getData().getList().get(0).getName());
		click(detail, R.id.tvAllVideosCount);
		assertTrue(text(next(detail)).startsWith("林小雨(13部) | 已关注 | 最多播放"));
		click(detail, R.id.btnFollow);
		assertTrue(text(detail).startsWith("林小雨 | 120人 | 1/2 | + 关注"));
	}

}
