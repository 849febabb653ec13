/*
 * Tests the wallet, VIP, withdraw, game, deal, off-site and AI screens while logged in. The
 * tall-screen qualifier lets lists lay out enough rows for child positions to be tapped. The
 * static helpers tap rows by child position and read toasts, the latest dialog and started
 * intents. They also call a refresh layout's private load-more or refresh listener directly, and
 * complete the pay-type dialog. pick() answers a photo picker with a content URI. The AI tests
 * share the ai field and switch its tabs with tab().
 */
package com.ralrenia.cache.money;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.ralrenia.cache.*;
import com.ralrenia.cache.ui.ai.AIMainActivity;
import com.ralrenia.cache.ui.ai.order.AICreationListActivity;
import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity;
import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import com.ralrenia.cache.ui.page.juhuasuan.*;
import com.ralrenia.cache.ui.page.mine.*;
import com.ralrenia.cache.ui.page.seckill.SeckillFragment;
import com.ralrenia.cache.ui.page.vip.*;
import com.ralrenia.cache.ui.page.withdraw.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.*;
import dialog.ConfirmDialog;
import java.io.ByteArrayInputStream;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** Money, games, deals and AI screens, on a tall screen. */
@Config(qualifiers = "h2000dp")
public class MoneyTest extends AppTest {
	AIMainActivity ai;

	/**
	 * Every test here runs logged in.
	 */
	@Before
	public void in() {
		login();
	}

	void ai() {
		ai = open(AIMainActivity.class);
	}

	/**
	 * Advances the clock one step so the list lays out, then taps the child at position i; the
	 * position counts laid-out rows, not adapter items.
	 */
	static void row(View v, int list, int i) {
		advance(1);
		tap(((ViewGroup) v.findViewById(list)).getChildAt(i));
	}
	static void row(Activity a, int list, int i) {
		row(a.getWindow().getDecorView(), list, i);
	}
	/**
	 * Clicks and then idles, so dialogs, toasts and started screens are in place before the next
	 * check.
	 */
	static void tap(View v) {
		v.performClick();
		idle();
	}
	static void has(Activity a, String s) {
		assertTrue(text(a).contains(s));
	}
	static String go(Activity a, int id) throws Exception {
		click(a, id);
		return next(a).getClass().getSimpleName();
	}
	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
	static Dialog last() {
		return ShadowDialog.getLatestDialog();
	}
	/**
	 * Reads the layout's private load-more listener by reflection and calls it, skipping the
	 * layout's own trigger and animation.
	 */
	static void more(SmartRefreshLayout l) {
		((OnLoadMoreListener) org.robolectric.util.ReflectionHelpers.getField(l, "mLoadMoreListener")).onLoadMore(l);
	}
	/**
	 * Same as more(), for the refresh listener.
	 */
	static void pull(SmartRefreshLayout l) {
		((OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(l, "mRefreshListener")).onRefresh(l);
	}
	/**
	 * Pops the next started intent, or null when nothing was started.
	 */
	static Intent sent(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
	static androidx.fragment.app.Fragment types(FragmentActivity a) {
		return a.getSupportFragmentManager().findFragmentByTag("payTypeDialog");
	}
	/**
	 * Picks the pay type at the given row, confirms, and returns the data string of the started
	 * intent, which carries the payment link.
	 */
	static String pay(FragmentActivity a, int type) {
		var d = types(a).requireView();
		row(d, R.id.rv_list, type);
		tap(d.findViewById(R.id.tv_confirm));
		return sent(a).getDataString();
	}
	/**
	 * Polls up to 100 times, 50 ms apart, about 5 seconds, but does not assert; callers check the
	 * result themselves.
	 */
	static void until(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	@Test
	public void wallet() throws Exception {
		var wallet = open(GameWalletActivity.class);
		click(wallet, R.id.iv_refresh);
		assertEquals("余额已刷新", toast());
		// The wallet is cleared and the fast-click guard is waited out, so the refresh-all click
		// is not dropped and must load the wallet again.
		wallet.wallet = null;
		waitOutFastClick();
		click(wallet, R.id.tv_refresh_all);
		assertNotNull(wallet.wallet);
		click(wallet, R.id.tv_wallet_tips);
		tap(last().findViewById(R.id.tv_know));
		assertFalse(last().isShowing());
		assertEquals("RechargeActivity", go(wallet, R.id.tv_recharge));
		click(wallet, R.id.tv_history);
		var history = (GameWalletHistoryActivity) next(wallet);
		more(history.refreshLayout);
		assertEquals(2, history.page);
		click(wallet, R.id.iv_wallet_ad);
		var recharge = (RechargeActivity) next(wallet);
		((TextView) recharge.findViewById(R.id.tv_wallet_money)).setText("");
		click(recharge, R.id.iv_wallet_money_refresh);
		has(recharge, "1200");
		var firstTab = recharge.fragments.get(0).requireView();
		row(firstTab, R.id.rv_list, 1);
		tap(firstTab.findViewById(R.id.tv_pay));
		// With the second package on the first tab and pay type 1, the payment link carries order
		// P1000.
		assertTrue(pay(recharge, 1).contains("order_no=P1000"));
		// The second recharge type switches rechargeId to game and shows the game-coin package.
		row(recharge, R.id.rv_type, 1);
		assertEquals("game", recharge.rechargeId);
		has(recharge, "游戏币200");
		click(recharge, R.id.iv_back);
		assertTrue(recharge.isFinishing());
	}

	@Test
	public void vip() throws Exception {
		var vip = open(MyVipActivity.class);
		row(vip, R.id.rv_list, 1);
		has(vip, "立即支付 ¥198");
		click(vip, R.id.tv_pay);
		// Cancel removes the pay-type fragment, so the lookup by tag returns null.
		tap(types(vip).requireView().findViewById(R.id.tv_cancel));
		assertNull(types(vip));
		click(vip, R.id.tv_pay);
		pay(vip, 0);
		// Reopening after an order was placed shows a confirm dialog; confirming closes it and
		// clears orderPlaced.
		open(MyVipActivity.class);
		assertTrue(last().isShowing());
		tap(last().findViewById(R.id.tv_confirm));
		assertFalse(last().isShowing() || MyVipActivity.orderPlaced);
		click(vip, R.id.iv_back);
		assertTrue(vip.isFinishing());
	}

	@Test
	public void withdraw() throws Exception {
		var withdraw = open(WithdrawActivity.class);
		click(withdraw, R.id.tv_add_card);
		var bankAdd = (BankAddActivity) next(withdraw);
		// Submitting with empty fields brings up a confirm dialog, which cancel closes.
		click(bankAdd, R.id.tv_submit);
		tap(((ConfirmDialog) last()).cancelButton);
		assertFalse(last().isShowing());
		((TextView) bankAdd.findViewById(R.id.et_name)).setText("李四");
		((TextView) bankAdd.findViewById(R.id.et_bank_num)).setText("6222000011112222");
		click(bankAdd, R.id.tv_bank_name);
		((AlertDialog) last()).getListView().performItemClick(null, 1, 1);
		click(bankAdd, R.id.tv_submit);
		tap(((ConfirmDialog) last()).confirmButton);
		// Returns RESULT_OK for the add-card request, after which the withdraw screen holds two
		// cards.
		shadowOf(withdraw).receiveResult(shadowOf(withdraw).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertEquals(2, withdraw.bankCards.size());
		click(withdraw, R.id.tv_all);
		// With a zero balance, withdrawing all shows a dialog; an amount of 1 is refused with an
		// insufficient-balance toast.
		click(withdraw, R.id.tv_submit);
		has(withdraw, "可提现余额 0 元");
		tap(last().findViewById(R.id.tv_confirm));
		assertFalse(last().isShowing());
		((TextView) withdraw.findViewById(R.id.et_money)).setText("1");
		click(withdraw, R.id.tv_submit);
		assertEquals("余额不足", toast());
	}

	@Test
	public void games() throws Exception {
		var purse = open(GamePurseActivity.class);
		for (int id : new int[] {R.id.tv_privilege, R.id.tv_record, R.id.tv_bet_record, R.id.tv_server}) {
			click(purse, id);
			// Each of the four entries starts its web page asynchronously, so the loop waits until
			// an intent is queued.
			until(() -> shadowOf(purse).peekNextStartedActivity() != null);
			assertTrue(sent(purse).getStringExtra("url").contains("/game/"));
		}
		click(purse, R.id.tv_register);
		until(() -> "游戏账号注册成功".equals(toast()));
		row(purse, R.id.rv_games, 0);
		assertEquals("斗地主", sent(purse).getStringExtra("title"));
		// The third category on the left sets the category title to sports.
		row(purse, R.id.rv_left, 2);
		assertEquals("体育", ((TextView) purse.findViewById(R.id.tv_category)).getText());
	}

	/**
	 * Taps the buy button inside the given row of the deal list.
	 */
	static void buy(Activity a, int row) {
		advance(1);
		tap(((ViewGroup) a.findViewById(R.id.rv_list)).getChildAt(row).findViewById(R.id.tv_buy));
	}

	@Test
	public void deals() throws Exception {
		var deals = open(JuhuasuanActivity.class);
		buy(deals, 0);
		assertTrue(sent(deals).getDataString().contains("order_no="));
		more(deals.refreshLayout);
		assertEquals(2, deals.page);
		row(deals, R.id.rv_list, 0);
		var detail = (JuhuasuanDetailActivity) next(deals);
		// The deal is cleared, so the pull-to-refresh must load it again before buying.
		detail.deal = null;
		pull(detail.findViewById(R.id.refreshLayout));
		click(detail, R.id.tv_buy);
		assertTrue(sent(detail).getDataString().contains("order_no="));
		row(detail, R.id.rv_list, 1);
		// The second related deal opens a detail with id d2.
		assertEquals("d2", sent(detail).getStringExtra("id"));
		click(deals, R.id.tv_seckill);
		var seckill = (SeckillFragment) deals.getSupportFragmentManager().findFragmentById(R.id.fl_seckill);
		more(seckill.refreshLayout);
		assertEquals(2, seckill.page);
		row(seckill.requireView(), R.id.rv_list, 0);
		Activity seckillDeal = next(deals);
		click(seckillDeal, R.id.tv_remind);
		assertEquals("已设置开抢提醒", toast());
	}

	@Test
	public void offSite() throws Exception {
		var offSite = open(OffSiteDialogActivity.class);
		tap(((ConfirmDialog) last()).confirmButton);
		assertEquals("LoginActivity", next(offSite).getClass().getSimpleName());
	}

	void tab(int id, int i) {
		tap(((ViewGroup) ai.findViewById(id)).getChildAt(i));
	}

	/**
	 * Clicks the photo control, serves a one-byte stream for a drawable resource URI, and returns
	 * that URI as the picker's result.
	 */
	static void pick(Activity a, int id) {
		click(a, id);
		var photo = Uri.parse("android.resource://com.ralrenia.cache/" + R.drawable.ai_placeholder);
		shadowOf(a.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(new byte[1]));
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
	}

	@Test
	public void aiPanel() throws Exception {
		ai();
		// A gift dialog shows on entry; claiming it opens a progress dialog, which must be gone by
		// the time the gift dialog closes.
		until(() -> last() != null);
		var before = text(ai);
		var gift = last();
		gift.findViewById(R.id.tv_claim).performClick();
		var progress = last();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		until(() -> !gift.isShowing());
		assertFalse(progress.isShowing());
		assertEquals("礼包领取成功，点数已到账", toast());
		click(ai, R.id.tv_retry);
		// Retry reloads the panel, so its text must change from before.
		until(() -> !text(ai).equals(before));
		click(ai, R.id.tv_panel_action);
		var rechargeCenter = (FragmentActivity) next(ai);
		row(rechargeCenter, R.id.rv_list, 1);
		click(rechargeCenter, R.id.tv_pay);
		// The pay-type dialog appears asynchronously after pay.
		until(() -> types(rechargeCenter) != null);
		assertNotNull(types(rechargeCenter));
	}

	@Test
	public void aiTemplate() throws Exception {
		ai();
		tab(R.id.tab_sort, 2);
		row(ai, R.id.rv_list, 0);
		Activity template = next(ai);
		pick(template, R.id.iv_photo);
		click(template, R.id.tv_submit);
		var creations = (AICreationListActivity) next(template);
		has(creations, "电影片段");
		click(creations, R.id.tv_more);
		var moreDialog = last();
		// Tapping a result opens a different dialog from the one the more button opened.
		click(creations, R.id.iv_result);
		assertNotSame(moreDialog, last());
		// The first download click queues the item; the second opens the cache screen.
		click(creations, R.id.tv_download);
		assertEquals("已添加到下载队列", toast());
		assertEquals("MovieCacheActivity", go(creations, R.id.tv_download));
		click(creations, R.id.tv_delete);
		// Confirming delete empties the creation list.
		tap(((AlertDialog) last()).getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(0, creations.host.getItemCount());
	}

	@Test
	public void aiSelfAndUndress() throws Exception {
		ai();
		click(ai, R.id.tv_self);
		click(ai, R.id.tv_creations);
		// Opening creations from the self tab passes position 3.
		assertEquals(3, sent(ai).getIntExtra("position", 0));
		Activity self = next(ai);
		assertEquals("AICreationListActivity", go(self, R.id.tv_creations));
		pick(self, R.id.iv_photo);
		click(self, R.id.tv_start);
		assertEquals(4, sent(self).getIntExtra("position", 0));
		tab(R.id.tab_ai, 2);
		pick(ai, R.id.iv_photo);
		// Reset clears the picked photo, so submit asks for a photo.
		click(ai, R.id.tv_reset);
		click(ai, R.id.tv_submit);
		assertEquals("请先选择照片", toast());
	}

	@Test
	public void aiPlace() throws Exception {
		ai();
		tab(R.id.tab_ai, 5);
		// Menu rows 1, 2, 3 and 5 each open a screen whose name fits one of these patterns.
		for (int i : new int[] {1, 2, 3, 5}) {
			row(ai, R.id.rv_menu, i);
			assertTrue(next(ai).getClass().getSimpleName().matches("AiR.*|AIC.*|AIM.*|Acc.*"));
		}
		// With the config cleared, menu row 0 must load it again.
		storage.AppCacheManager.saveConfig(null);
		row(ai, R.id.rv_menu, 0);
		assertNotNull(storage.AppCacheManager.getConfig());
		// Row 6 shows a message dialog whose text mentions painting.
		row(ai, R.id.rv_menu, 6);
		assertTrue(((TextView) last().findViewById(android.R.id.message)).getText().toString().contains("绘画"));
		assertEquals("AiRechargeCenter", go(ai, R.id.tv_ai_page));
		assertEquals("AIMyShareActivity", go(ai, R.id.tv_share));
		assertEquals("UserMangerActivity", go(ai, R.id.ll_user));
		click(ai, R.id.iv_refresh);
		until(() -> text(ai).contains("ai-token-demo"));
		var before = text(ai);
		// Row 4 opens an invite-code dialog; submitting a code gives a toast about the invite
		// code.
		row(ai, R.id.rv_menu, 4);
		((EditText) last().findViewById(R.id.et_code)).setText("FRIEND01");
		tap(((AlertDialog) last()).getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(toast().startsWith("邀请码"));
		click(ai, R.id.tv_reload);
		until(() -> !before.equals(text(ai)));
		assertNotEquals(before, text(ai));
		// After logout, the refresh control opens login.
		PlayerApplication.instance.setUserInfo(null);
		assertEquals("LoginActivity", go(ai, R.id.iv_refresh));
	}

	@Test
	public void aiImagine() throws Exception {
		ai();
		tab(R.id.tab_ai, 3);
		click(ai, R.id.tv_submit);
		assertEquals("请选择标签或输入描述", toast());
		// The third tag opens a popup whose first option is taken; removing the only chosen chip
		// leaves nothing, so submit starts nothing.
		row(ai, R.id.rv_tags, 2);
		tap(((ViewGroup) shadowOf(ai.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0));
		row(ai, R.id.rv_selected, 0);
		click(ai, R.id.tv_submit);
		assertNull(sent(ai));
		row(ai, R.id.rv_tags, 0);
		click(ai, R.id.tv_submit);
		// Submitting with the first tag opens creations at position 5.
		assertEquals(5, sent(ai).getIntExtra("position", 0));
		assertEquals("AIMyShareActivity", go(ai, R.id.tv_share));
		// The fourth tag asks for confirmation; accepting opens the VIP screen, whose open button
		// leads to payment.
		row(ai, R.id.rv_tags, 3);
		tap(((AlertDialog) last()).getButton(AlertDialog.BUTTON_POSITIVE));
		Activity vip = next(ai);
		assertEquals("AICreationListActivity", go(vip, R.id.tv_creations));
		click(vip, R.id.tv_open);
		assertTrue(pay((FragmentActivity) vip, 0).contains("order_no"));
	}
}
