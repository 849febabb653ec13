/*
 * Robolectric scenarios for the signed-in user's screens. Each is driven by clicks and typed text
 * against the running StubServer and checked through toasts, dialog state, visible text or direct
 * API calls. Most tests begin with login(), while account and profile register or sign in through
 * the UI. The static helpers wrap Robolectric shadows: dialog() and tap() act on the latest shown
 * dialog, row() and item() on laid-out RecyclerView rows, and pull() fires SmartRefreshLayout
 * listeners directly.
 */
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
		var register = open(RegisterBYActivity.class);
		type(register, et_user_name, "neo", et_pwd, "abcd");
		type(register, et_pwd2, "abcd");
		click(register, btn_register);
		var setPassword = open(SetAccountPwdActivity.class);
		// The eye icon switches the old-password field to visible text.
		click(setPassword, iv_set_account_pwd_old);
		assertTrue(passwordShown(setPassword, et_set_account_pwd_old));
		type(setPassword, et_set_account_pwd_old, "abcd", et_set_account_pwd_new, "wxyz", et_set_account_pwd_confirm, "wxyz");
		// The submit click follows the eye-icon click closely, so the guard interval is waited out
		// first.
		waitOutFastClick();
		click(setPassword, btn_submit);
		var updateAccount = open(UpdateAccountActivity.class);
		type(updateAccount, et_account_old, "neo", et_account_new, "neo2");
		click(updateAccount, btn_submit);
		// Logging in with both the new name and the new password shows that the two changes
		// reached the server.
		assertTrue(get().login("neo2", "wxyz").blockingFirst().isSuccess());
		var bindPhone = open(BindPhoneActivity.class);
		var phone = "13900000009";
		type(bindPhone, et_number, phone);
		click(bindPhone, tv_send_code);
		// The SMS code is read back from AccountRoutes for this exact number rather than typed as
		// a fixed value.
		type(bindPhone, et_code, AccountRoutes.lastCode(phone));
		click(bindPhone, btn_bind);
		assertEquals(phone, get().getUserInfo().blockingFirst().getData().getPhone());
	}

	@Test
	public void profile() throws Exception {
		var loginScreen = open(LoginActivity.class);
		type(loginScreen, et_user_name, "demo", et_pwd, "1234");
		click(loginScreen, btn_login);
		// The nickname dialog closes on confirm, so tap returns false.
		var user = open(UserMangerActivity.class);
		click(user, ll_nick);
		((TextView) dialog().findViewById(et_modify_nick_name)).setText("Neo");
		assertFalse(tap(tv_confirm));
		click(user, ll_sex);
		tap(tv_male);
		click(user, ll_sex);
		// Reopening the sex row after a choice yields a toast with the expected ending, and the
		// screen now shows the new nickname.
		assertTrue(toast().endsWith("一次"));
		assertTrue(text(user).contains("Neo"));
		click(user, ll_phone);
		// Cancel closes the phone tip. On the second visit confirm starts a screen carrying the
		// extra type "2".
		assertFalse(tap(tv_tip_cancel));
		click(user, ll_phone);
		tap(tv_tip_confirm);
		assertEquals("2", next(user).getIntent().getStringExtra("type"));
		click(open(AccountProofActivity.class), btn_save);
		// Saving the proof image reports a file name ending in .png.
		assertTrue(toast().endsWith(".png"));
		var forgotPassword = open(ForgotPwdSmsActivity.class);
		click(forgotPassword, iv_forget_pwd_sms_confirm);
		assertTrue(passwordShown(forgotPassword, et_pwd_confirm));
	}

	@Test
	public void errors() throws Exception {
		login();
		var register = open(RegisterBYActivity.class);
		// Only the first password is typed, so the empty repeat field triggers the mismatch toast.
		type(register, et_user_name, "x", et_pwd, "abcd");
		click(register, btn_register);
		assertTrue(toast().endsWith("不一致"));
		var setPassword = open(SetAccountPwdActivity.class);
		// The old and new passwords are equal, which the screen rejects with a toast.
		type(setPassword, et_set_account_pwd_old, "1234", et_set_account_pwd_new, "1234", et_set_account_pwd_confirm, "1234");
		waitOutFastClick();
		click(setPassword, btn_submit);
		assertTrue(toast().endsWith("不能一致"));
		var bindPhone = open(BindPhoneActivity.class);
		// A three-digit number fails the phone check.
		type(bindPhone, et_number, "123");
		click(bindPhone, tv_send_code);
		assertEquals(bindPhone.getString(R.string.login_phone_incorrect), toast());
		var updateAccount = open(UpdateAccountActivity.class);
		type(updateAccount, et_account_old, "x", et_account_new, "y");
		click(updateAccount, btn_submit);
		// The message is read from the toast's view tree rather than with toast(). An index above
		// zero requires some text before the phrase.
		var toastText = new StringBuilder();
		collect(ShadowToast.getLatestToast().getView(), toastText);
		assertTrue(toastText.indexOf("有误") > 0);
		click(open(UserMangerActivity.class), ll_nick);
		// With an empty nickname, confirm keeps the dialog open and shows a toast.
		assertTrue(tap(tv_confirm));
		assertEquals(register.getString(R.string.tip_nickname_empty), toast());
	}

	@Test
	public void settings() throws Exception {
		login();
		var settings = open(SettingsActivity.class);
		// Twenty taps on the version and ten on the title reveal extra lines, whose text is
		// checked next.
		for (int i = 0; i < 20; i++) click(settings, tv_version);
		for (int i = 0; i < 10; i++) click(settings, tv_settings_title);
		assertTrue(text(settings).contains("域名") && text(settings).contains("友盟"));
		click(settings, btn_logout);
		// The logout click starts the guard, so it is waited out before the tip is confirmed.
		waitOutFastClick();
		tap(tv_tip_confirm);
		assertTrue(PlayerApplication.instance.isNotLoggedIn());
	}

	@Test
	public void share() {
		login();
		var myShare = open(MyShareActivity.class);
		click(myShare, tv_share);
		// Copy only has to toast. Save closes the dialog and toasts a .png name, and tv_name also
		// closes it.
		tap(dialog_share_copy);
		assertNotNull(toast());
		assertFalse(tap(dialog_share_save));
		assertTrue(toast().endsWith(".png"));
		click(myShare, tv_share);
		assertFalse(tap(tv_name));
		click(myShare, tv_poster);
		// The poster dialog carries the invite code INV1001.
		assertTrue(dialogText().contains("INV1001"));
		var aiShare = open(AIMyShareActivity.class);
		// Clearing shareText first shows that refresh fetches it again.
		aiShare.shareText = null;
		click(aiShare, tv_refresh);
		assertNotNull(aiShare.shareText);
		// Each AI share option closes the dialog, so the dialog is reopened before every tap.
		click(aiShare, tv_share);
		assertFalse(tap(dialog_share_copy));
		click(aiShare, tv_share);
		assertFalse(tap(dialog_share_save));
		click(aiShare, tv_share);
		assertFalse(tap(tv_name));
	}

	@Test
	public void notices() throws Exception {
		login();
		// The server starts with two unread messages.
		assertEquals(2, unread());
		var notice = open(NoticeActivity.class);
		var fragments = notice.getSupportFragmentManager().getFragments();
		var notices = (NoticeFragment) fragments.get(0);
		var view = notices.requireView();
		// Load more advances page to 2, and refresh resets it to 1.
		pull(view, true);
		assertEquals(2, notices.page);
		pull(view, false);
		assertEquals(1, notices.page);
		item(view, 0);
		assertTrue(next(notice) instanceof NoticeWebViewActivity);
		var messages = (MessageFragment) fragments.get(1);
		view = messages.requireView();
		// Opening the first message marks it read and shows its text in a dialog. After the dialog
		// closes, the unread count drops from 2 to 1.
		item(view, 0);
		assertTrue(messages.adapter.getItem(0).isRead() && dialogText().contains("感谢注册"));
		assertFalse(tap(tv_message_close));
		assertEquals(1, unread());
		// A long press on the second row opens an options dialog, which cancel closes.
		row(view, 1).performLongClick();
		assertFalse(tap(tv_options_cancel));
	}

	/**
	 * Opening MainActivity makes it post the sticky unread-count event read here. If no such event
	 * was posted, getStickyEvent returns null.
	 */
	static int unread() {
		open(MainActivity.class);
		return EventBus.getDefault().getStickyEvent(MineNoticeMsgUnReadNumberEvent.class).getNumber();
	}

	@Test
	public void points() throws Exception {
		login();
		var integral = open(IntegralActivity.class);
		// Tapping the first type filters the records to one entry. Tapping it again restores the
		// very list object held in recordList.
		item(integral.findViewById(rv_type), 0);
		assertEquals(1, integral.recordAdapter.getData().size());
		item(integral.findViewById(rv_type), 0);
		assertSame(integral.recordList, integral.recordAdapter.getData());
		item(integral.findViewById(rv_goods), 0);
		// After tv_add the goods dialog shows 200, and confirming then puts 300 on the screen.
		tap(tv_add);
		assertTrue(dialogText().contains("200"));
		tap(btn_confirm);
		assertTrue(text(integral).contains("300"));
		item(integral.findViewById(rv_goods), 0);
		// Cancel closes the goods dialog.
		assertFalse(tap(btn_cancel));
		click(integral, tv_exchange_center);
		var exchange = next(integral);
		assertTrue(text(exchange).contains("x2"));
		click(exchange, iv_back);
		assertTrue(exchange.isFinishing());
		click(integral, tv_welfare);
		var welfare = next(integral);
		click(welfare, tv_date);
		// The welfare date is set through the picker's positive button, and idle lets the reload
		// finish before the text check.
		var datePicker = (DatePickerDialog) dialog();
		datePicker.updateDate(2024, 4, 6);
		datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(text(welfare).contains("观看影片"));
	}

	/**
	 * The tall h1500dp screen lets every panel be laid out, since findViewHolderForAdapterPosition
	 * only finds rows that are laid out.
	 */
	@Test
	@Config(qualifiers = "h1500dp")
	public void footprint() {
		login();
		var footprint = open(FootprintActivity.class);
		click(footprint, tv_card_refresh);
		// The first click hits the first tv_card_refresh in the tree, so the folder panel's copy
		// has to be found inside panel_folders.
		footprint.findViewById(panel_folders).findViewById(tv_card_refresh).performClick();
		idle();
		assertTrue(text(footprint).contains("经典"));
		item(footprint.findViewById(fl_short_video), 0);
		// Opening a short video pushes one fragment onto the back stack.
		assertEquals(1, footprint.getSupportFragmentManager().getBackStackEntryCount());
		click(footprint, iv_back);
		assertTrue(footprint.isFinishing());
	}

	@Test
	public void history() throws Exception {
		login();
		// Visiting m1 and then m2 adds both to the history, and the first row then opens m2.
		for (var id : new String[] {"m1", "m2"}) open(MoviesDetailActivity.class, new Intent().putExtra("movieId", id));
		var history = open(BrowseHistoryActivity.class);
		var decor = history.getWindow().getDecorView();
		// The regex fixes the order of the first titles and allows any single entry between them.
		assertTrue(text(history).matches("观看历史 \\| 编辑 \\| 春日物语 \\|[^|]+\\| 雨夜来信 .*"));
		item(decor, 2);
		assertTrue(text(next(history)).contains("海边的约定"));
		item(decor, 0);
		assertEquals("m2", next(history).getIntent().getStringExtra("movieId"));
		pull(decor, true);
		assertEquals(2, history.page);
		// Delete with nothing selected only toasts. After one row is selected, select-all relabels
		// its button.
		click(history, tv_edit);
		click(history, tv_delete);
		assertNotNull(toast());
		item(decor, 0);
		assertTrue(history.adapter.getItem(0).isSelected());
		click(history, favor_all_t);
		assertTrue(text(history).contains("取消全选"));
		click(history, tv_delete);
		// Confirming the delete of all rows empties the adapter.
		tap(tv_dialog_confirm);
		assertTrue(history.adapter.getData().isEmpty());
	}

	@Test
	public void folders() throws Exception {
		login();
		var folders = open(MySheetFolderActivity.class);
		var decor = folders.getWindow().getDecorView();
		click(folders, tv_add);
		// A new folder is created through the add menu and its title dialog, waiting out the guard
		// between quick clicks.
		tap(tv_new_folder);
		((TextView) dialog().findViewById(et_folder_title)).setText("新片");
		waitOutFastClick();
		tap(tv_confirm);
		assertTrue(text(folders).contains("新片"));
		click(folders, iv_refresh);
		waitOutFastClick();
		item(decor, 0);
		var sheet = next(folders);
		assertTrue(text(sheet).contains("海边的约定"));
		item(sheet.getWindow().getDecorView(), 1);
		assertTrue(text(next(sheet)).contains("海边的约定"));
		click(sheet, iv_refresh);
		click(sheet, iv_more);
		assertFalse(tap(tv_action_refresh));
		click(folders, tv_edit);
		// Selecting each of the first three rows, with a pause for the guard before each, checks
		// the select-all box.
		for (int i = 0; i < 3; i++) {
			waitOutFastClick();
			item(decor, i);
		}
		assertTrue(((CheckBox) folders.findViewById(rbAll)).isChecked());
		var foldersV2 = open(MySheetFolderActivityV2.class);
		// V2 toasts on delete with nothing selected. Its third row, the new folder, is then
		// selected and deleted.
		click(foldersV2, tv_delete);
		assertNotNull(toast());
		click(foldersV2, tv_edit);
		decor = foldersV2.getWindow().getDecorView();
		item(decor, 2);
		click(foldersV2, tv_delete);
		tap(tv_dialog_confirm);
		assertFalse(text(foldersV2).contains("新片"));
		// The final refresh is only exercised, not checked.
		pull(decor, false);
	}

	@Test
	public void videos() throws Exception {
		var ofUser = new Intent().putExtra("user_id", "u1");
		// While signed out, the screen immediately starts another activity.
		assertNotNull(next(open(ShortVideoHomeActivity.class, ofUser)));
		login();
		var shortVideos = open(ShortVideoHomeActivity.class, ofUser);
		assertTrue(text(shortVideos).contains("旅行小王"));
		// Refresh resets a page of 3 back to 1.
		shortVideos.page = 3;
		pull(shortVideos.getWindow().getDecorView(), false);
		assertEquals(1, shortVideos.page);
		get().createAiTask(3, "t3", "i", "", "").blockingFirst();
		// The AI task created just before gives the list a row. Two download clicks end with
		// MovieCacheActivity started.
		var creations = open(AICreationListActivity.class);
		var download = row(creations.findViewById(rv_list), 0).findViewById(tv_download);
		download.performClick();
		download.performClick();
		assertTrue(next(creations) instanceof MovieCacheActivity);
		var cache = open(MovieCacheActivity.class, new Intent().putExtra("tab", 2));
		item(cache.getWindow().getDecorView(), 0);
		var player = (LocalVideoPlayActivity) next(cache);
		player.videoPlayer.getFullscreenButton().performClick();
		assertTrue(GSYVideoManager.backFromWindowFull(player));
	}

	/**
	 * Arguments alternate view id and text. The "" + turns any value into a string, and an odd
	 * count fails on the missing text.
	 */
	static void type(Activity activity, Object... idsAndTexts) {
		for (int i = 0; i < idsAndTexts.length; i += 2) ((TextView) activity.findViewById((int) idsAndTexts[i])).setText("" + idsAndTexts[i + 1]);
	}

	/**
	 * HideReturnsTransformationMethod is the method that shows password characters as typed.
	 */
	static boolean passwordShown(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getTransformationMethod() instanceof HideReturnsTransformationMethod;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Idling first lets a dialog posted by the last action appear before the latest one is
	 * fetched.
	 */
	static Dialog dialog() {
		idle();
		return ShadowDialog.getLatestDialog();
	}

	static String dialogText() {
		var out = new StringBuilder();
		collect(dialog().getWindow().getDecorView(), out);
		return out + "";
	}

	/**
	 * Returns whether the dialog is still showing after the click, so false means the click closed
	 * it.
	 */
	static boolean tap(int id) {
		var dialog = dialog();
		dialog.findViewById(id).performClick();
		idle();
		return dialog.isShowing();
	}

	/**
	 * Accepts either the RecyclerView itself or a parent holding one with id recyclerView. A row
	 * not yet laid out has no holder and ends in a NullPointerException.
	 */
	static View row(View view, int position) {
		var list = view instanceof RecyclerView ? view : view.findViewById(recyclerView);
		return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
	}

	static void item(View view, int position) {
		row(view, position).performClick();
		idle();
	}

	/**
	 * Reads the private listener fields of SmartRefreshLayout through reflection and calls them
	 * directly, with no drag or animation. A library that renames those fields breaks this.
	 */
	static void pull(View view, boolean loadMore) throws Exception {
		var layout = (SmartRefreshLayout) view.findViewById(refreshLayout);
		var listener = layout.getClass().getDeclaredField(loadMore ? "mLoadMoreListener" : "mRefreshListener");
		listener.setAccessible(true);
		if (loadMore) ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
		else ((OnRefreshListener) listener.get(layout)).onRefresh(layout);
		idle();
	}
}
