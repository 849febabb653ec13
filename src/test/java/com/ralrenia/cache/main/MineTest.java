/*
 * Tests the mine tab both logged out and logged in. mine() opens the main screen and switches to
 * the tab. item() clicks a row of the tab's list and returns which screen opened. Logged out, the
 * entries lead to login, the wallet opens nothing, and scan depends on camera and storage
 * permissions. Logged in, the entries open their screens, and a presenter refresh updates the
 * offer flag and the sign-in count. A refresh made while the server is down shows a network error.
 */
package com.ralrenia.cache.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrenia.cache.*;
import com.ralrenia.cache.adapter.MineAdapter;
import com.ralrenia.cache.ui.page.main.MainActivity;
import org.junit.Test;

/** The mine tab: its menu, entries, wallet, refresh, user header and scan. */
public class MineTest extends AppTest {
	MainActivity main;

	void mine() {
		main = open(MainActivity.class);
		click(main, R.id.rbMine);
	}

	void opens(int id, String screen) throws Exception {
		click(main, id);
		assertEquals(screen, next(main).getClass().getSimpleName());
	}

	/**
	 * Clicks the row at the given child position of the mine list and returns the simple class
	 * name of the screen it starts.
	 */
	String item(int position) throws Exception {
		((RecyclerView) main.findViewById(R.id.rv_mine)).getChildAt(position).performClick();
		return next(main).getClass().getSimpleName();
	}

	@Test
	public void loggedOutEntriesAskForLogin() throws Exception {
		mine();
		assertEquals("LoginActivity", item(0));
		opens(R.id.tv_login_tip, "LoginActivity");
		// The wallet entry starts no screen while logged out.
		click(main, R.id.tv_wallet);
		assertNull(next(main));
		String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
		click(main, R.id.iv_scan);
		// Request code 1 with both permissions denied must show the toast asking for camera and
		// storage access.
		next(main).onRequestPermissionsResult(1, permissions, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		assertEquals("请打开相机和存储权限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// Once both permissions are granted, scan opens the scan-login screen directly.
		shadowOf(main.getApplication()).grantPermissions(permissions);
		opens(R.id.iv_scan, "ScanLoginActivity");
	}

	@Test
	public void loggedInEntriesOpenTheirScreens() throws Exception {
		login();
		mine();
		assertTrue(text(main).contains("演示用户"));
		// The logged-in user info reports 10 views left for today.
		assertEquals("10", PlayerApplication.instance.getUserInfo().getRe_today_view_times());
		assertEquals("MySheetDetailActivity", item(0));
		opens(R.id.tv_wallet, "RechargeActivity");
		opens(R.id.iv_notice, "NoticeActivity");
		opens(R.id.tv_my_folder, "MySheetFolderActivity");
		opens(R.id.tv_game_wallet, "GameWalletActivity");
		// A presenter refresh marks the offer as shown in the adapter and updates the sign-in
		// label to one day.
		main.getMineFragment().presenter.refresh();
		idle();
		assertTrue(((MineAdapter) main.getMineFragment().adapter).offerShown);
		assertEquals("已签到1天", ((TextView) main.findViewById(R.id.tv_sign_in)).getText().toString());
		// The server is down only during the refresh call, so the failure toast shows.
		stubserver.StubServer.stop();
		main.getMineFragment().presenter.refresh();
		stubserver.StubServer.start();
		assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("网络错误"));
	}
}
