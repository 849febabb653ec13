package com.ralrenia.cache.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrenia.cache.*;
import com.ralrenia.cache.adapter.MineAdapter;
import com.ralrenia.cache.ui.page.main.MainActivity;
import org.junit.Test;

/** The mine tab: its menu, entries, wallet, refresh, user header and scan. */
public class MineTest extends AppTest {
	MainActivity m;

	void mine() {
		m = open(MainActivity.class);
		click(m, R.id.rbMine);
	}

	void opens(int id, String screen) throws Exception {
		click(m, id);
		assertEquals(screen, next(m).getClass().getSimpleName());
	}

	String item(int i) throws Exception {
		((RecyclerView) m.findViewById(R.id.rv_mine)).getChildAt(i).performClick();
		return next(m).getClass().getSimpleName();
	}

	@Test
	public void loggedOutEntriesAskForLogin() throws Exception {
		mine();
		assertEquals("LoginActivity", item(0));
		opens(R.id.tv_login_tip, "LoginActivity");
		click(m, R.id.tv_wallet);
		assertNull(next(m));
		String[] p = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
		click(m, R.id.iv_scan);
		next(m).onRequestPermissionsResult(1, p, new int[] {-1, -1});
		assertEquals("请打开相机和存储权限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		shadowOf(m.getApplication()).grantPermissions(p);
		opens(R.id.iv_scan, "ScanLoginActivity");
	}

	@Test
	public void loggedInEntriesOpenTheirScreens() throws Exception {
		login();
		mine();
		assertTrue(text(m).contains("演示用户"));
		assertEquals("10", PlayerApplication.instance.getUserInfo().getRe_today_view_times());
		assertEquals("MySheetDetailActivity", item(0));
		opens(R.id.tv_wallet, "RechargeActivity");
		opens(R.id.iv_notice, "NoticeActivity");
		opens(R.id.tv_my_folder, "MySheetFolderActivity");
		opens(R.id.tv_game_wallet, "GameWalletActivity");
		m.getMineFragment().presenter.refresh();
		idle();
		assertTrue(((MineAdapter) m.getMineFragment().adapter).offerShown);
		assertEquals("已签到1天", ((TextView) m.findViewById(R.id.tv_sign_in)).getText().toString());
		stubserver.StubServer.stop();
		m.getMineFragment().presenter.refresh();
		stubserver.StubServer.start();
		assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("网络错误"));
	}
}
