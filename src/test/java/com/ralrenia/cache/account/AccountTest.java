package com.ralrenia.cache.account;

import static org.junit.Assert.*;
import static com.ralrenia.cache.R.id.*;
import static network.ApiService.get;
import android.app.*;
import android.content.Intent;
import android.text.method.*;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrenia.cache.*;
import com.ralrenia.cache.bean.MineNoticeMsgUnReadNumberEvent;
import com.ralrenia.cache.ui.ai.order.*;
import com.ralrenia.cache.ui.fragment.*;
import com.ralrenia.cache.ui.page.integral.*;
import com.ralrenia.cache.ui.page.login.*;
import com.ralrenia.cache.ui.page.main.*;
import com.ralrenia.cache.ui.page.mine.*;
import com.ralrenia.cache.ui.page.mine.pwd.*;
import com.ralrenia.cache.ui.page.mine.user.*;
import com.ralrenia.cache.ui.page.shortVideo.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.*;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import stubserver.AccountRoutes;

/** Account, profile, settings, share, notices, points, history, folders and short videos. */
public class AccountTest extends AppTest {
	@Test
	public void account() throws Exception {
		var r = open(RegisterBYActivity.class); type(r, et_user_name, "neo", et_pwd, "abcd"); type(r, et_pwd2, "abcd");
		click(r, btn_register); var s = open(SetAccountPwdActivity.class); click(s, iv_set_account_pwd_old);
		assertTrue(eye(s, et_set_account_pwd_old));
		type(s, et_set_account_pwd_old, "abcd", et_set_account_pwd_new, "wxyz", et_set_account_pwd_confirm, "wxyz"); slow();
		click(s, btn_submit); var a = open(UpdateAccountActivity.class); type(a, et_account_old, "neo", et_account_new, "neo2");
		click(a, btn_submit); assertTrue(get().login("neo2", "wxyz").blockingFirst().isSuccess());
		var b = open(BindPhoneActivity.class); var n = "13900000009"; type(b, et_number, n); click(b, tv_send_code);
		type(b, et_code, AccountRoutes.lastCode(n)); click(b, btn_bind);
		assertEquals(n, get().getUserInfo().blockingFirst().getData().getPhone());
	}

	@Test
	public void profile() throws Exception {
		var l = open(LoginActivity.class); type(l, et_user_name, "demo", et_pwd, "1234"); click(l, btn_login);
		var u = open(UserMangerActivity.class); click(u, ll_nick);
		((TextView) dlg().findViewById(et_modify_nick_name)).setText("Neo"); assertFalse(tap(tv_confirm));
		click(u, ll_sex); tap(tv_male); click(u, ll_sex); assertTrue(toast().endsWith("一次")); assertTrue(text(u).contains("Neo"));
		click(u, ll_phone); assertFalse(tap(tv_tip_cancel)); click(u, ll_phone); tap(tv_tip_confirm);
		assertEquals("2", next(u).getIntent().getStringExtra("type")); click(open(AccountProofActivity.class), btn_save);
		assertTrue(toast().endsWith(".png")); var f = open(ForgotPwdSmsActivity.class); click(f, iv_forget_pwd_sms_confirm);
		assertTrue(eye(f, et_pwd_confirm));
	}

	@Test
	public void errors() throws Exception {
		login(); var r = open(RegisterBYActivity.class); type(r, et_user_name, "x", et_pwd, "abcd"); click(r, btn_register); assertTrue(toast().endsWith("不一致"));
		var s = open(SetAccountPwdActivity.class); type(s, et_set_account_pwd_old, "1234", et_set_account_pwd_new, "1234", et_set_account_pwd_confirm, "1234"); slow(); click(s, btn_submit); assertTrue(toast().endsWith("不能一致"));
		var b = open(BindPhoneActivity.class); type(b, et_number, "123"); click(b, tv_send_code); assertEquals(b.getString(R.string.login_phone_incorrect), toast());
		var a = open(UpdateAccountActivity.class); type(a, et_account_old, "x", et_account_new, "y"); click(a, btn_submit);
		var m = new StringBuilder(); collect(ShadowToast.getLatestToast().getView(), m); assertTrue(m.indexOf("有误") > 0);
		click(open(UserMangerActivity.class), ll_nick); assertTrue(tap(tv_confirm)); assertEquals(r.getString(R.string.tip_nickname_empty), toast());
	}

	@Test
	public void settings() throws Exception {
		login(); var s = open(SettingsActivity.class);
		for (int i = 0; i < 20; i++) click(s, tv_version);
		for (int i = 0; i < 10; i++) click(s, tv_settings_title);
		assertTrue(text(s).contains("域名") && text(s).contains("友盟")); click(s, btn_logout); slow(); tap(tv_tip_confirm);
		assertTrue(PlayerApplication.instance.isNotLoggedIn());
	}

	@Test
	public void share() {
		login(); var m = open(MyShareActivity.class); click(m, tv_share); tap(dialog_share_copy);
		assertNotNull(toast()); assertFalse(tap(dialog_share_save));
		assertTrue(toast().endsWith(".png")); click(m, tv_share); assertFalse(tap(tv_name)); click(m, tv_poster);
		assertTrue(txt().contains("INV1001")); var a = open(AIMyShareActivity.class); a.shareText = null;
		click(a, tv_refresh); assertNotNull(a.shareText);
		click(a, tv_share); assertFalse(tap(dialog_share_copy));
		click(a, tv_share); assertFalse(tap(dialog_share_save)); click(a, tv_share); assertFalse(tap(tv_name));
	}

	@Test
	public void notices() throws Exception {
		login(); assertEquals(2, unread()); var n = open(NoticeActivity.class); var f = n.getSupportFragmentManager().getFragments();
		var nf = (NoticeFragment) f.get(0); var v = nf.requireView(); pull(v, true); assertEquals(2, nf.page); pull(v, false);
		assertEquals(1, nf.page); item(v, 0); assertTrue(next(n) instanceof NoticeWebViewActivity);
		var m = (MessageFragment) f.get(1); item(v = m.requireView(), 0);
		assertTrue(m.adapter.getItem(0).isRead() && txt().contains("感谢注册")); assertFalse(tap(tv_message_close)); assertEquals(1, unread());
		row(v, 1).performLongClick(); assertFalse(tap(tv_options_cancel));
	}

	static int unread() {
		open(MainActivity.class); return EventBus.getDefault().getStickyEvent(MineNoticeMsgUnReadNumberEvent.class).getNumber();
	}

	@Test
	public void points() throws Exception {
		login(); var i = open(IntegralActivity.class); item(i.findViewById(rv_type), 0);
		assertEquals(1, i.recordAdapter.getData().size()); item(i.findViewById(rv_type), 0); assertSame(i.recordList, i.recordAdapter.getData());
		item(i.findViewById(rv_goods), 0); tap(tv_add);
		assertTrue(txt().contains("200")); tap(btn_confirm); assertTrue(text(i).contains("300"));
		item(i.findViewById(rv_goods), 0); assertFalse(tap(btn_cancel)); click(i, tv_exchange_center);
		var e = next(i); assertTrue(text(e).contains("x2")); click(e, iv_back); assertTrue(e.isFinishing()); click(i, tv_welfare);
		var w = next(i); click(w, tv_date); var p = (DatePickerDialog) dlg(); p.updateDate(2024, 4, 6);
		p.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick(); idle(); assertTrue(text(w).contains("观看影片"));
	}

	@Test
	@Config(qualifiers = "h1500dp")
	public void footprint() {
		login(); var f = open(FootprintActivity.class); click(f, tv_card_refresh);
		f.findViewById(panel_folders).findViewById(tv_card_refresh).performClick(); idle();
		assertTrue(text(f).contains("经典")); item(f.findViewById(fl_short_video), 0);
		assertEquals(1, f.getSupportFragmentManager().getBackStackEntryCount()); click(f, iv_back); assertTrue(f.isFinishing());
	}

	@Test
	public void history() throws Exception {
		login(); for (var id : new String[] {"m1", "m2"}) open(MoviesDetailActivity.class, new Intent().putExtra("movieId", id));
		var h = open(BrowseHistoryActivity.class); var v = h.getWindow().getDecorView(); assertTrue(text(h).matches("观看历史 \\| 编辑 \\| 春日物语 \\|[^|]+\\| 雨夜来信 .*"));
		item(v, 2); assertTrue(text(next(h)).contains("海边的约定")); item(v, 0);
		assertEquals("m2", next(h).getIntent().getStringExtra("movieId")); pull(v, true); assertEquals(2, h.page);
		click(h, tv_edit); click(h, tv_delete); assertNotNull(toast()); item(v, 0); assertTrue(h.adapter.getItem(0).isSelected());
		click(h, favor_all_t); assertTrue(text(h).contains("取消全选")); click(h, tv_delete); tap(tv_dialog_confirm);
		assertTrue(h.adapter.getData().isEmpty());
	}

	@Test
	public void folders() throws Exception {
		login(); var f = open(MySheetFolderActivity.class); var v = f.getWindow().getDecorView(); click(f, tv_add);
		tap(tv_new_folder); ((TextView) dlg().findViewById(et_folder_title)).setText("新片"); slow(); tap(tv_confirm);
		assertTrue(text(f).contains("新片")); click(f, iv_refresh); slow(); item(v, 0); var m = next(f);
		assertTrue(text(m).contains("海边的约定")); item(m.getWindow().getDecorView(), 1);
		assertTrue(text(next(m)).contains("海边的约定")); click(m, iv_refresh); click(m, iv_more);
		assertFalse(tap(tv_action_refresh)); click(f, tv_edit);
		for (int i = 0; i < 3; i++) { slow(); item(v, i); }
		assertTrue(((CheckBox) f.findViewById(rbAll)).isChecked()); var c = open(MySheetFolderActivityV2.class);
		click(c, tv_delete); assertNotNull(toast()); click(c, tv_edit); item(v = c.getWindow().getDecorView(), 2);
		click(c, tv_delete); tap(tv_dialog_confirm); assertFalse(text(c).contains("新片"));
		pull(v, false);
	}

	@Test
	public void videos() throws Exception {
		var i = new Intent().putExtra("user_id", "u1"); assertNotNull(next(open(ShortVideoHomeActivity.class, i))); login();
		var s = open(ShortVideoHomeActivity.class, i); assertTrue(text(s).contains("旅行小王"));
		s.page = 3; pull(s.getWindow().getDecorView(), false); assertEquals(1, s.page);
		get().createAiTask(3, "t3", "i", "", "").blockingFirst(); var o = open(AICreationListActivity.class);
		var d = row(o.findViewById(rv_list), 0).findViewById(tv_download); d.performClick(); d.performClick();
		assertTrue(next(o) instanceof MovieCacheActivity); var c = open(MovieCacheActivity.class, new Intent().putExtra("tab", 2));
		item(c.getWindow().getDecorView(), 0); var p = (LocalVideoPlayActivity) next(c);
		p.videoPlayer.getFullscreenButton().performClick(); assertTrue(GSYVideoManager.backFromWindowFull(p));
	}

	static void type(Activity a, Object... x) {
		for (int i = 0; i < x.length; i += 2) ((TextView) a.findViewById((int) x[i])).setText("" + x[i + 1]);
	}

	static boolean eye(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getTransformationMethod() instanceof HideReturnsTransformationMethod;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static Dialog dlg() {
		idle();
		return ShadowDialog.getLatestDialog();
	}

	static String txt() {
		var b = new StringBuilder();
		collect(dlg().getWindow().getDecorView(), b);
		return b + "";
	}

	static boolean tap(int id) {
		var d = dlg(); d.findViewById(id).performClick(); idle();
		return d.isShowing();
	}

	static View row(View v, int p) {
		var r = v instanceof RecyclerView ? v : v.findViewById(recyclerView);
		return ((RecyclerView) r).findViewHolderForAdapterPosition(p).itemView;
	}

	static void item(View v, int p) {
		row(v, p).performClick(); idle();
	}

	static void pull(View v, boolean m) throws Exception {
		var l = (SmartRefreshLayout) v.findViewById(refreshLayout);
		var f = l.getClass().getDeclaredField(m ? "mLoadMoreListener" : "mRefreshListener");
		f.setAccessible(true);
		if (m) ((OnLoadMoreListener) f.get(l)).onLoadMore(l);
		else ((OnRefreshListener) f.get(l)).onRefresh(l);
		idle();
	}

	static void slow() throws Exception {
		Thread.sleep(801);
	}
}
