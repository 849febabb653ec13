package com.ralrenia.cache.account;

import static org.junit.Assert.*;
import static com.ralrenia.cache.R.id.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.widget.TextView;
import com.ralrenia.cache.*;
import com.ralrenia.cache.ui.page.login.*;
import com.ralrenia.cache.ui.page.main.UserMangerActivity;
import com.ralrenia.cache.ui.page.mine.*;
import com.ralrenia.cache.ui.page.mine.pwd.*;
import com.ralrenia.cache.ui.page.mine.user.*;
import network.ApiService;
import org.junit.Test;
import stubserver.AccountRoutes;

/** Account screens, settings' hidden taps and logout, the share screens and their dialogs. */
public class AccountTest extends Acc {
	@Test
	public void registerPasswordAccountPhone() throws Exception {
		var r = open(RegisterBYActivity.class);
		type(r, et_user_name, "neo");
		type(r, et_pwd, "abcd");
		click(r, btn_register);
		assertEquals("两次输入密码不一致", toast());
		type(r, et_pwd2, "abcd");
		click(r, btn_register);
		var s = open(SetAccountPwdActivity.class);
		click(s, iv_set_account_pwd_old);
		assertTrue(eye(s, et_set_account_pwd_old));
		type(s, et_set_account_pwd_old, "abcd");
		type(s, et_set_account_pwd_new, "abcd");
		type(s, et_set_account_pwd_confirm, "abcd");
		slow();
		click(s, btn_submit);
		assertEquals("新老密码不能一致", toast());
		type(s, et_set_account_pwd_new, "wxyz");
		type(s, et_set_account_pwd_confirm, "wxyz");
		slow();
		click(s, btn_submit);
		var a = open(UpdateAccountActivity.class);
		type(a, et_account_old, "x");
		click(a, btn_submit);
		assertFalse(a.isFinishing());
		type(a, et_account_old, "neo");
		type(a, et_account_new, "neo2");
		click(a, btn_submit);
		assertTrue(ApiService.get().login("neo2", "wxyz").blockingFirst().isSuccess());
		var b = open(BindPhoneActivity.class);
		type(b, et_number, "123");
		click(b, tv_send_code);
		assertEquals(b.getString(R.string.login_phone_incorrect), toast());
		type(b, et_number, "13900000009");
		click(b, tv_send_code);
		type(b, et_code, AccountRoutes.lastCode("13900000009"));
		click(b, btn_bind);
		assertEquals("13900000009", ApiService.get().getUserInfo().blockingFirst().getData().getPhone());
	}

	@Test
	public void loginProfileProof() throws Exception {
		var l = open(LoginActivity.class);
		type(l, et_user_name, "demo");
		type(l, et_pwd, "1234");
		click(l, btn_login);
		assertTrue(l.isFinishing());
		var u = open(UserMangerActivity.class);
		click(u, ll_nick);
		tap(tv_confirm);
		assertEquals(u.getString(R.string.tip_nickname_empty), toast());
		((TextView) dlg().findViewById(et_modify_nick_name)).setText("Neo");
		assertFalse(tap(tv_confirm).isShowing());
		click(u, ll_sex);
		tap(tv_male);
		click(u, ll_sex);
		assertEquals("性别只能修改一次", toast());
		assertTrue(text(u).contains("Neo") && text(u).contains(u.getString(R.string.sex_male)));
		click(u, ll_phone);
		assertFalse(tap(tv_tip_cancel).isShowing());
		click(u, ll_phone);
		tap(tv_tip_confirm);
		assertEquals("2", next(u).getIntent().getStringExtra("type"));
		click(open(AccountProofActivity.class), btn_save);
		assertTrue(toast().endsWith(".png"));
		var f = open(ForgotPwdSmsActivity.class);
		click(f, iv_forget_pwd_sms_confirm);
		assertTrue(eye(f, et_pwd_confirm));
	}

	@Test
	public void settingsHiddenTapsAndLogout() throws Exception {
		login();
		var s = open(SettingsActivity.class);
		for (int i = 0; i < 20; i++) {
			click(s, tv_version);
			click(s, tv_settings_title);
		}
		assertTrue(text(s).contains("域名") && text(s).contains("友盟"));
		click(s, btn_logout);
		slow();
		tap(tv_tip_confirm);
		assertTrue(PlayerApplication.instance.isNotLoggedIn());
	}

	@Test
	public void shareScreensAndDialogs() throws Exception {
		login();
		var m = open(MyShareActivity.class);
		click(m, tv_share);
		tap(dialog_share_copy);
		assertTrue(clip(m).endsWith("INV1001"));
		assertFalse(tap(dialog_share_save).isShowing());
		assertTrue(toast().endsWith(".png"));
		click(m, tv_share);
		assertFalse(tap(tv_name).isShowing());
		click(m, tv_poster);
		assertTrue(txt().contains("INV1001"));
		var a = open(AIMyShareActivity.class);
		click(a, tv_refresh);
		assertTrue(text(a).contains("INV1001"));
		click(a, tv_share);
		assertFalse(tap(dialog_share_copy).isShowing());
		assertTrue(clip(a).endsWith("INV1001"));
		click(a, tv_share);
		assertFalse(tap(dialog_share_save).isShowing());
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
		click(a, tv_share);
		assertFalse(tap(tv_name).isShowing());
	}

	static String clip(Context c) {
		return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText() + "";
	}
}
