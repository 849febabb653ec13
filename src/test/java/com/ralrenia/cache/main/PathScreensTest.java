package com.ralrenia.cache.main;

import static org.junit.Assert.*;

import android.app.Activity;

import com.ralrenia.cache.AppTest;
import com.ralrenia.cache.ui.page.main.MainActivity;

import org.junit.Test;

import router.RouteNavigator;

/** The paths the code opens without holding their screens: the web game page and the scanner. */
public class PathScreensTest extends AppTest {
	@Test
	public void webGameAndScanPathsOpenTheirScreens() throws Exception {
		Activity main = open(MainActivity.class);
		next(main);
		RouteNavigator.navigate("/web/game", "url", "http://127.0.0.1/game/lobby", "title", "游戏");
		android.webkit.WebView web = next(main).findViewById(com.ralrenia.cache.R.id.webView);
		assertEquals("http://127.0.0.1/game/lobby", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
		RouteNavigator.navigate("/app/scanLogin");
		assertTrue(text(next(main)).contains("扫码登录"));
	}
}
