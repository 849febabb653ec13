/*
 * Tests the splash start-up: line selection, the movie host lookup, start ads with the countdown,
 * the banner tap, and fallback when lines or hosts fail. until() polls the condition while running
 * the looper and then asserts it. splash() waits until the skip control appears. Some tests steer
 * line selection through the line.domains and line.origins system properties and clear them
 * afterwards. Others call the line and host callbacks directly to check retry counts and fallback.
 */
package com.ralrenia.cache.main;

import static org.junit.Assert.*;
import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.ralrenia.cache.*;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.presenter.WelcomeEntry;
import stubserver.StubServer;
import com.ralrenia.cache.ui.page.main.*;
import com.ralrenia.cache.utils.CacheUtils;
import java.util.function.BooleanSupplier;
import org.junit.*;
import app.hosts.*;

/** The splash: line selection, movie host, start ads and countdown, banner tap, the failure paths. */
public class StartTest extends AppTest {
	/**
	 * Polls up to 200 times, sleeping 50 ms and idling the looper each time, about 10 seconds,
	 * then fails if the condition still does not hold.
	 */
	static void until(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Before
	public void reset() {
		// Before each test, detaches an observer built on the welcome list action from the shared
		// lines live data.
		AppLiveData.lines.removeObserver(new FunctionObserver(WelcomeListAction.INSTANCE));
	}

	static WelComeActivity splash() throws Exception {
		WelComeActivity splash = open(WelComeActivity.class);
		// The skip control becomes visible once the start ad is shown, which is when the splash is
		// ready.
		until(() -> splash.flSkip.getVisibility() == View.VISIBLE);
		return splash;
	}

	@Test
	public void selectsLineCountsDownAndOpensMain() throws Exception {
		WelComeActivity splash = splash();
		SPUtils prefs = SPUtils.getInstance();
		// Both the movie host and the AI config are loaded asynchronously, so both are awaited.
		until(() -> prefs.getString("movie_dns_host").endsWith("movie.local") && CacheUtils.get(AIConfig.class, "ai_config") != null);
		assertEquals("movie.local", prefs.getString("movie_original_host"));
		assertTrue(text(splash).contains("已选择线路：主线路"));
		assertTrue(prefs.getString("api_domain").contains("127.0.0.1"));
		assertTrue(splash.getSharedPreferences("app_cache", Activity.MODE_PRIVATE).contains("upload_limit"));
		// The countdown starts at 3 with skip disabled; four seconds later it reads as skip and
		// main opens.
		assertEquals("3", splash.tvJump.getText().toString());
		assertFalse(splash.flSkip.isEnabled());
		advance(4);
		assertEquals("跳过", splash.tvJump.getText().toString());
		Activity main = next(splash);
		assertEquals(MainActivity.class, main.getClass());
		click(main, R.id.ll_ai);
		assertEquals("AIMainActivity", next(main).getClass().getSimpleName());
	}

	@Test
	public void chosenLineCarriesTheRequests() throws Exception {
		var line = new StartBeanItem();
		// The stub.port system property gives the stub server's port, so the chosen line points at
		// the stub through localhost.
		line.setUrl("http://localhost:" + System.getProperty("stub.port") + "/");
		WelcomeEntry.handleLines(java.util.List.of(line));
		assertEquals(line.getUrl(), storage.AppCacheManager.getDomain());
		// The request is built on the stub's own address, yet the executed request's host must be
		// the chosen line's localhost.
		var call = network.ApiService.client().newCall(new okhttp3.Request.Builder().url(StubServer.self() + "api/config").build());
		assertEquals("localhost", call.execute().request().url().host());
		// Removes the stored domain so later tests do not use this line.
		SPUtils.getInstance().remove("api_domain");
	}

	@Test
	public void bannerTapOpensTheAd() throws Exception {
		WelComeActivity splash = splash();
		((RecyclerView) splash.findViewById(R.id.rv_welcome_banner)).getChildAt(0).performClick();
		assertEquals("MyVipActivity", next(splash).getClass().getSimpleName());
	}

	@Test
	public void allLinesFailingOffersRetry() throws Exception {
		// Both properties point at a domain and an origin that give no lines, so every line fails
		// and the retry prompt shows; they are cleared before retry so that retry succeeds.
		System.setProperty("line.domains", "none.local");
		System.setProperty("line.origins", "http://x/none");
		WelComeActivity splash = open(WelComeActivity.class);
		until(() -> text(splash).contains("全部线路获取失败！请重试..."));
		System.clearProperty("line.domains");
		System.clearProperty("line.origins");
		click(splash, R.id.tv_welcome_retry);
		until(() -> splash.flSkip.getVisibility() == View.VISIBLE);
	}

	@Test
	public void failedLookupFallsBackToTheOrigins() throws Exception {
		System.setProperty("line.domains", "none.local");
		splash();
		System.clearProperty("line.domains");
		// With two hosts in its list, the first failure leaves retryCount unchanged and the second
		// raises it by one.
		var callback = new HostListCallback(new kotlin.jvm.internal.Ref.IntRef(), java.util.List.of("a", "b"), "", "");
		int retries = OriginLineSelector.retryCount;
		callback.onFailure(null, null);
		assertEquals(retries, OriginLineSelector.retryCount);
		callback.onFailure(null, null);
		assertEquals(retries + 1, OriginLineSelector.retryCount);
	}

	@Test
	public void badLineConfigAndFailedHostCheckFallBack() throws Exception {
		boolean[] failed = {false};
		// An unusable line config must call the failure callback and leave selected false.
		OriginLineSelector.parseLineConfig("bm90IGJhc2U2NA==", () -> {
			failed[0] = true;
			return kotlin.Unit.INSTANCE;
		});
		assertTrue(failed[0]);
		assertFalse(OriginLineSelector.selected);
		// The host put first in the list is the fallback after the check of the other host fails,
		// and it ends up stored as the movie host.
		DnsHostProber.dnsHosts.add(0, "cdn2");
		new HostCheckCallback("movie.local", "cdn1", "/api/host/check?domain=movie.local").onFailure(null, null);
		until(() -> "cdn2".equals(SPUtils.getInstance().getString("movie_dns_host")));
	}
}
