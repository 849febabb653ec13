/*
 * Tests the main screen against the stub backend. A fresh MainActivity is opened before each test,
 * so each test starts with its start-up dialogs. The dialogs come in order: update, app ads, home
 * ad, then the placard with its web view. The helpers find dialogs by fragment tag, check which
 * screen a click opens, and send the back key. Other tests cover the tabs with their login gates,
 * the game tab when the network fails and the double-back exit. pauseSendsTheTimeAndDestroyLetsGo
 * uses its own controller so it can drive pause and destroy.
 */
package com.ralrenia.cache.main;

import static org.junit.Assert.*;
import android.app.Dialog;
import android.view.*;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.ralrenia.cache.*;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.fragment.found.FoundFragment;
import com.ralrenia.cache.ui.fragment.web.AppWebFragment;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.utils.*;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.robolectric.Robolectric;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowToast;

/** The main screen: start-up dialogs, tabs, the home and short video tabs, the game tab and the back key. */
public class MainTest extends AppTest {
	MainActivity m;

	@Before
	public void main() {
		m = open(MainActivity.class);
	}

	/**
	 * Looks up the DialogFragment by its tag and returns its Dialog; requireDialog throws if the
	 * fragment has no dialog yet.
	 */
	Dialog dialog(String tag) {
		return ((DialogFragment) m.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
	}

	void opens(int id, String screen) throws Exception {
		click(m, id);
		assertEquals(screen, next(m).getClass().getSimpleName());
	}

	/**
	 * Calls onKeyDown directly with a back key-down event, then idles so any fragment switch or
	 * toast is done before assertions.
	 */
	void back() {
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void startUpDialogsLeadToThePlacard() throws Exception {
		// The update dialog is the first to show on start-up.
		assertTrue(dialog("updateDialog").isShowing());
		// Waits for the window data to be cached; until polls up to 200 times, 50 ms apart, about
		// 10 seconds.
		StartTest.until(() -> CacheUtils.get(Object.class, "winData") != null);
		// An unread-notice event with count 2 must show the red dot on the mine tab.
		EventBus.getDefault().post(new MineNoticeMsgUnReadNumberEvent(2));
		assertEquals(View.VISIBLE, m.findViewById(R.id.tvMineRed).getVisibility());
		// Closing the app ad dialog lets the home ad dialog show; its image opens the VIP screen.
		dialog("ApplicationAdDialog").findViewById(R.id.iv_close).performClick();
		idle();
		dialog("homeAdDialog0").findViewById(R.id.iv_home_ad).performClick();
		assertEquals("MyVipActivity", next(m).getClass().getSimpleName());
		dialog("homeAdDialog0").findViewById(R.id.iv_close).performClick();
		idle();
		// Once the ad dialogs are closed the placard dialog shows.
		assertTrue(m.getPlacardDialog().isShowing());
		var webView = m.getPlacardDialog().webView;
		// The placard's web client takes in-app paths such as the notice path and opens the
		// matching screen.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "/app/notice");
		assertEquals("NoticeActivity", next(m).getClass().getSimpleName());
		// When a page finishes loading the client loads a javascript: URL into the web view.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
		assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
		m.getPlacardDialog().findViewById(R.id.sys_note_info_t).performClick();
		assertFalse(m.getPlacardDialog().isShowing());
		// Shown again so the second close control can be checked as well.
		m.getPlacardDialog().show();
		m.getPlacardDialog().findViewById(R.id.iv_finish).performClick();
		assertFalse(m.getPlacardDialog().isShowing());
	}

	@Test
	public void pauseSendsTheTimeAndDestroyLetsGo() throws Exception {
		// A separate controller is used so pause and destroy can be driven; the one-second sleep
		// makes the measured time above zero.
		var controller = Robolectric.buildActivity(MainActivity.class).setup();
		Thread.sleep(1000);
		controller.pause();
		// Reads back, through the local API, the time that pause submitted.
		assertTrue((Double) api.LocalApiService.getService().submitUserTime(0L, 0L).blockingFirst().getData() > 0);
		var home = controller.get().getSupportFragmentManager().findFragmentByTag("HomeFragment");
		// While alive, the home fragment is stored in FragmentRegistry under its key; destroy must
		// remove it and unregister the activity from EventBus.
		assertSame(home, FragmentRegistry.registry.get(FragmentRegistry.keyOf(home)));
		controller.destroy();
		assertFalse(EventBus.getDefault().isRegistered(controller.get()) || FragmentRegistry.registry.containsValue(home));
	}

	@Test
	public void appAdIconOpensItsScreen() throws Exception {
		RecyclerView apps = dialog("ApplicationAdDialog").findViewById(R.id.recyclerViewApplication);
		apps.getChildAt(0).findViewById(R.id.iv_icon).performClick();
		assertEquals("GameWalletActivity", next(m).getClass().getSimpleName());
		apps.getChildAt(0).findViewById(R.id.tv_install).performClick();
		assertEquals("GameWalletActivity", next(m).getClass().getSimpleName());
		// The second app row's install starts no screen, unlike the first row's icon and install.
		apps.getChildAt(1).findViewById(R.id.tv_install).performClick();
		assertNull(next(m));
	}

	@Test
	public void tabsSwitchAndLoad() throws Exception {
		assertFalse(m.getHomeFragment().adapter.getData().isEmpty());
		opens(R.id.iv_home_ad, "IntegralActivity");
		// The service entry opens nothing while logged out and the notice screen after login.
		click(m, R.id.iv_home_service);
		assertNull(next(m));
		login();
		opens(R.id.iv_home_service, "NoticeActivity");
		opens(R.id.iv_home_ai, "AIMainActivity");
		click(m, R.id.rbFound);
		assertTrue(m.getCurrentFragment() instanceof FoundFragment);
		((RecyclerView) m.findViewById(R.id.rv_found)).getChildAt(0).performClick();
		assertEquals("JuhuasuanActivity", next(m).getClass().getSimpleName());
		click(m, R.id.rbVideo);
		assertFalse(m.getShortVideoFragment().adapter.getData().isEmpty());
		// Reload must reset the short video paging from 3 back to page 1.
		m.getShortVideoFragment().page = 3;
		click(m, R.id.tv_short_video_reload);
		assertEquals(1, m.getShortVideoFragment().page);
		// Clearing the user info logs out, so the folder entry goes to login until login() runs
		// again.
		PlayerApplication.instance.setUserInfo(null);
		opens(R.id.tv_short_video_folder, "LoginActivity");
		login();
		opens(R.id.tv_short_video_folder, "MySheetFolderActivityV2");
		click(m, R.id.rbHome);
		assertSame(m.getHomeFragment(), m.getCurrentFragment());
	}

	@Test
	public void gameTabNeedsLoginThenEmbedsTheGame() throws Exception {
		opens(R.id.rbGame, "LoginActivity");
		login();
		// The stub server is down only for this click, so the game token request fails: a
		// network-error toast shows and the home tab is checked again.
		stubserver.StubServer.stop();
		click(m, R.id.rbGame);
		stubserver.StubServer.start();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络错误") && ((android.widget.Checkable) m.findViewById(R.id.rbHome)).isChecked());
		click(m, R.id.rbGame);
		assertTrue(m.getCurrentFragment() instanceof AppWebFragment);
		// The game tab hides the bottom bar.
		assertEquals(View.GONE, m.findViewById(R.id.ll).getVisibility());
		// First back leaves the game for home, the second shows the press-again-to-exit toast, and
		// the third finishes the activity.
		back();
		assertSame(m.getHomeFragment(), m.getCurrentFragment());
		back();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		back();
		assertTrue(m.isFinishing());
	}

	@Test
	public void gameLinksOpenOutsideOrAsAPage() throws Exception {
		// Link type 1 is routed as an in-app path; link type 2 with source 4 opens a page carrying
		// the URL extra, and the current tab stays home.
		m.openGame(new Gson().fromJson("{link_type:'1',url:'/app/notice'}", ObGameToken.class));
		assertEquals("NoticeActivity", next(m).getClass().getSimpleName());
		m.openGame(new Gson().fromJson("{link_type:'2',link_source:4,url:'http://x/'}", ObGameToken.class));
		assertEquals("http://x/", next(m).getIntent().getStringExtra("url"));
		assertSame(m.getHomeFragment(), m.getCurrentFragment());
	}
}
