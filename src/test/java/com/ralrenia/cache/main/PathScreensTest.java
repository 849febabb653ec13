/*
 * Checks screens that are reached only through router paths and shared load-state callbacks. The
 * router is given the web game path, with URL and title pairs, and the scan-login path. The
 * product list is driven through its empty, failed, retried and loaded states, including a
 * load-more that fails. The local player's back button is tested in and out of full screen.
 */
package com.ralrenia.cache.main;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.ralrenia.cache.AppTest;
import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.main.*;
import com.ralrenia.cache.ui.page.mine.LocalVideoPlayActivity;

import org.junit.Test;
import androidx.fragment.app.FragmentActivity;
import app.ui.callback.*;
import com.ralrenia.cache.ui.fragment.ProductDetailListFragment;

import router.RouteNavigator;
import stubserver.StubServer;

/** The paths the code opens without holding their screens (web game page, scanner); load states and player buttons. */
public class PathScreensTest extends AppTest {
	@Test
	public void webGameAndScanPathsOpenTheirScreens() throws Exception {
		Activity main = open(MainActivity.class);
		// Takes the screen main started on its own, so the next call returns only the routed
		// screen.
		next(main);
		// navigate takes the path, then extra keys and values in pairs; the web view must load the
		// given URL.
		RouteNavigator.navigate("/web/game", "url", "http://127.0.0.1/game/lobby", "title", "游戏");
		android.webkit.WebView web = next(main).findViewById(R.id.webView);
		assertEquals("http://127.0.0.1/game/lobby", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
		RouteNavigator.navigate("/app/scanLogin");
		assertTrue(text(next(main)).contains("扫码登录"));
	}

	@Test
	public void loadStatesShowAndReload() throws Exception {
		// Product id p4 has no items, so the empty state shows.
		assertTrue(text(open(ProductDetailListActivity.class, new Intent().putExtra("id", "p4"))).contains("暂无数据"));
		// With the server down while the screen opens, the error state with its retry prompt
		// shows; after a restart, retry loads the list.
		StubServer.stop();
		Activity products = open(ProductDetailListActivity.class, new Intent().putExtra("id", "p1"));
		StubServer.start();
		assertTrue(text(products).contains("加载失败，点击重试"));
		click(products, R.id.tv_error_retry);
		assertTrue(text(products).contains("最后一班车"));
		var fragment = (ProductDetailListFragment) ((FragmentActivity) products).getSupportFragmentManager().getFragments().get(0);
		StubServer.stop();
		// A load-more made while the server is down must leave the page at 1.
		new ProductDetailRefreshListener(fragment).onLoadMore(fragment.refreshLayout);
		StubServer.start();
		assertEquals(1, fragment.page);
		// A success with a null result keeps the loaded rows and shows no empty state.
		new ProductDetailObserver(fragment, fragment.requireActivity()).onHandleSuccess(null);
		assertTrue(text(products).contains("最后一班车") && !text(products).contains("暂无数据"));
	}

	@Test
	public void playerBackLeavesFullScreenThenTheScreen() {
		var player = open(LocalVideoPlayActivity.class, new Intent().putExtra("path", "/v.mp4"));
		player.videoPlayer.getFullscreenButton().performClick();
		// The first back press only leaves full screen; the second finishes the player.
		player.videoPlayer.getBackButton().performClick();
		assertFalse(player.isFinishing() || text(player).contains("· 全屏"));
		player.videoPlayer.getBackButton().performClick();
		assertTrue(player.isFinishing());
	}
}
