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
	AIMainActivity m;

	@Before
	public void in() {
		login();
	}

	void ai() {
		m = open(AIMainActivity.class);
	}

	static void row(View v, int list, int i) {
		advance(1);
		tap(((ViewGroup) v.findViewById(list)).getChildAt(i));
	}
	static void row(Activity a, int list, int i) {
		row(a.getWindow().getDecorView(), list, i);
	}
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
	static void more(SmartRefreshLayout l) {
		((OnLoadMoreListener) org.robolectric.util.ReflectionHelpers.getField(l, "mLoadMoreListener")).onLoadMore(l);
	}
	static void pull(SmartRefreshLayout l) {
		((OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(l, "mRefreshListener")).onRefresh(l);
	}
	static Intent sent(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
	static androidx.fragment.app.Fragment types(FragmentActivity a) {
		return a.getSupportFragmentManager().findFragmentByTag("payTypeDialog");
	}
	static String pay(FragmentActivity a, int type) {
		var d = types(a).requireView();
		row(d, R.id.rv_list, type);
		tap(d.findViewById(R.id.tv_confirm));
		return sent(a).getDataString();
	}
	static void until(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	@Test
	public void wallet() throws Exception {
		var w = open(GameWalletActivity.class);
		click(w, R.id.iv_refresh);
		assertEquals("余额已刷新", toast());
		w.wallet = null;
		Thread.sleep(801);
		click(w, R.id.tv_refresh_all);
		assertNotNull(w.wallet);
		click(w, R.id.tv_wallet_tips);
		tap(last().findViewById(R.id.tv_know));
		assertFalse(last().isShowing());
		assertEquals("RechargeActivity", go(w, R.id.tv_recharge));
		click(w, R.id.tv_history);
		var h = (GameWalletHistoryActivity) next(w);
		more(h.refreshLayout);
		assertEquals(2, h.page);
		click(w, R.id.iv_wallet_ad);
		var r = (RechargeActivity) next(w);
		((TextView) r.findViewById(R.id.tv_wallet_money)).setText("");
		click(r, R.id.iv_wallet_money_refresh);
		has(r, "1200");
		var f = r.fragments.get(0).requireView();
		row(f, R.id.rv_list, 1);
		tap(f.findViewById(R.id.tv_pay));
		assertTrue(pay(r, 1).contains("order_no=P1000"));
		row(r, R.id.rv_type, 1);
		assertEquals("game", r.rechargeId);
		has(r, "游戏币200");
		click(r, R.id.iv_back);
		assertTrue(r.isFinishing());
	}

	@Test
	public void vip() throws Exception {
		var v = open(MyVipActivity.class);
		row(v, R.id.rv_list, 1);
		has(v, "立即支付 ¥198");
		click(v, R.id.tv_pay);
		tap(types(v).requireView().findViewById(R.id.tv_cancel));
		assertNull(types(v));
		click(v, R.id.tv_pay);
		pay(v, 0);
		open(MyVipActivity.class);
		assertTrue(last().isShowing());
		tap(last().findViewById(R.id.tv_confirm));
		assertFalse(last().isShowing() || MyVipActivity.orderPlaced);
		click(v, R.id.iv_back);
		assertTrue(v.isFinishing());
	}

	@Test
	public void withdraw() throws Exception {
		var w = open(WithdrawActivity.class);
		click(w, R.id.tv_add_card);
		var b = (BankAddActivity) next(w);
		click(b, R.id.tv_submit);
		tap(((ConfirmDialog) last()).cancelButton);
		assertFalse(last().isShowing());
		((TextView) b.findViewById(R.id.et_name)).setText("李四");
		((TextView) b.findViewById(R.id.et_bank_num)).setText("6222000011112222");
		click(b, R.id.tv_bank_name);
		((AlertDialog) last()).getListView().performItemClick(null, 1, 1);
		click(b, R.id.tv_submit);
		tap(((ConfirmDialog) last()).confirmButton);
		shadowOf(w).receiveResult(shadowOf(w).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertEquals(2, w.bankCards.size());
		click(w, R.id.tv_all);
		click(w, R.id.tv_submit);
		has(w, "可提现余额 0 元");
		tap(last().findViewById(R.id.tv_confirm));
		assertFalse(last().isShowing());
		((TextView) w.findViewById(R.id.et_money)).setText("1");
		click(w, R.id.tv_submit);
		assertEquals("余额不足", toast());
	}

	@Test
	public void games() throws Exception {
		var p = open(GamePurseActivity.class);
		for (int id : new int[] {R.id.tv_privilege, R.id.tv_record, R.id.tv_bet_record, R.id.tv_server}) {
			click(p, id);
			until(() -> shadowOf(p).peekNextStartedActivity() != null);
			assertTrue(sent(p).getStringExtra("url").contains("/game/"));
		}
		click(p, R.id.tv_register);
		until(() -> "游戏账号注册成功".equals(toast()));
		row(p, R.id.rv_games, 0);
		assertEquals("斗地主", sent(p).getStringExtra("title"));
		row(p, R.id.rv_left, 2);
		assertEquals("体育", ((TextView) p.findViewById(R.id.tv_category)).getText());
	}

	static void buy(Activity a, int row) {
		advance(1);
		tap(((ViewGroup) a.findViewById(R.id.rv_list)).getChildAt(row).findViewById(R.id.tv_buy));
	}

	@Test
	public void deals() throws Exception {
		var j = open(JuhuasuanActivity.class);
		buy(j, 0);
		assertTrue(sent(j).getDataString().contains("order_no="));
		more(j.refreshLayout);
		assertEquals(2, j.page);
		row(j, R.id.rv_list, 0);
		var d = (JuhuasuanDetailActivity) next(j);
		d.deal = null;
		pull(d.findViewById(R.id.refreshLayout));
		click(d, R.id.tv_buy);
		assertTrue(sent(d).getDataString().contains("order_no="));
		row(d, R.id.rv_list, 1);
		assertEquals("d2", sent(d).getStringExtra("id"));
		click(j, R.id.tv_seckill);
		var f = (SeckillFragment) j.getSupportFragmentManager().findFragmentById(R.id.fl_seckill);
		more(f.refreshLayout);
		assertEquals(2, f.page);
		row(f.requireView(), R.id.rv_list, 0);
		Activity s = next(j);
		click(s, R.id.tv_remind);
		assertEquals("已设置开抢提醒", toast());
	}

	@Test
	public void offSite() throws Exception {
		var o = open(OffSiteDialogActivity.class);
		tap(((ConfirmDialog) last()).confirmButton);
		assertEquals("LoginActivity", next(o).getClass().getSimpleName());
	}

	void tab(int id, int i) {
		tap(((ViewGroup) m.findViewById(id)).getChildAt(i));
	}

	static void pick(Activity a, int id) {
		click(a, id);
		var u = Uri.parse("android.resource://com.ralrenia.cache/" + R.drawable.ai_placeholder);
		shadowOf(a.getContentResolver()).registerInputStreamSupplier(u, () -> new ByteArrayInputStream(new byte[1]));
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(u));
	}

	@Test
	public void aiPanel() throws Exception {
		ai();
		until(() -> last() != null);
		var t = text(m);
		var g = last();
		g.findViewById(R.id.tv_claim).performClick();
		var p = last();
		assertTrue(p instanceof ProgressDialog && p.isShowing());
		until(() -> !g.isShowing());
		assertFalse(p.isShowing());
		assertEquals("礼包领取成功，点数已到账", toast());
		click(m, R.id.tv_retry);
		until(() -> !text(m).equals(t));
		click(m, R.id.tv_panel_action);
		var c = (FragmentActivity) next(m);
		row(c, R.id.rv_list, 1);
		click(c, R.id.tv_pay);
		until(() -> types(c) != null);
		assertNotNull(types(c));
	}

	@Test
	public void aiTemplate() throws Exception {
		ai();
		tab(R.id.tab_sort, 2);
		row(m, R.id.rv_list, 0);
		Activity t = next(m);
		pick(t, R.id.iv_photo);
		click(t, R.id.tv_submit);
		var c = (AICreationListActivity) next(t);
		has(c, "电影片段");
		click(c, R.id.tv_more);
		var d = last();
		click(c, R.id.iv_result);
		assertNotSame(d, last());
		click(c, R.id.tv_download);
		assertEquals("已添加到下载队列", toast());
		assertEquals("MovieCacheActivity", go(c, R.id.tv_download));
		click(c, R.id.tv_delete);
		tap(((AlertDialog) last()).getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(0, c.host.getItemCount());
	}

	@Test
	public void aiSelfAndUndress() throws Exception {
		ai();
		click(m, R.id.tv_self);
		click(m, R.id.tv_creations);
		assertEquals(3, sent(m).getIntExtra("position", 0));
		Activity s = next(m);
		assertEquals("AICreationListActivity", go(s, R.id.tv_creations));
		pick(s, R.id.iv_photo);
		click(s, R.id.tv_start);
		assertEquals(4, sent(s).getIntExtra("position", 0));
		tab(R.id.tab_ai, 2);
		pick(m, R.id.iv_photo);
		click(m, R.id.tv_reset);
		click(m, R.id.tv_submit);
		assertEquals("请先选择照片", toast());
	}

	@Test
	public void aiPlace() throws Exception {
		ai();
		tab(R.id.tab_ai, 5);
		for (int i : new int[] {1, 2, 3, 5}) {
			row(m, R.id.rv_menu, i);
			assertTrue(next(m).getClass().getSimpleName().matches("AiR.*|AIC.*|AIM.*|Acc.*"));
		}
		storage.AppCacheManager.saveConfig(null);
		row(m, R.id.rv_menu, 0);
		assertNotNull(storage.AppCacheManager.getConfig());
		row(m, R.id.rv_menu, 6);
		assertTrue(((TextView) last().findViewById(android.R.id.message)).getText().toString().contains("绘画"));
		assertEquals("AiRechargeCenter", go(m, R.id.tv_ai_page));
		assertEquals("AIMyShareActivity", go(m, R.id.tv_share));
		assertEquals("UserMangerActivity", go(m, R.id.ll_user));
		click(m, R.id.iv_refresh);
		until(() -> text(m).contains("ai-token-demo"));
		var t = text(m);
		row(m, R.id.rv_menu, 4);
		((EditText) last().findViewById(R.id.et_code)).setText("FRIEND01");
		tap(((AlertDialog) last()).getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(toast().startsWith("邀请码"));
		click(m, R.id.tv_reload);
		until(() -> !t.equals(text(m)));
		assertNotEquals(t, text(m));
		PlayerApplication.instance.setUserInfo(null);
		assertEquals("LoginActivity", go(m, R.id.iv_refresh));
	}

	@Test
	public void aiImagine() throws Exception {
		ai();
		tab(R.id.tab_ai, 3);
		click(m, R.id.tv_submit);
		assertEquals("请选择标签或输入描述", toast());
		row(m, R.id.rv_tags, 2);
		tap(((ViewGroup) shadowOf(m.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0));
		row(m, R.id.rv_selected, 0);
		click(m, R.id.tv_submit);
		assertNull(sent(m));
		row(m, R.id.rv_tags, 0);
		click(m, R.id.tv_submit);
		assertEquals(5, sent(m).getIntExtra("position", 0));
		assertEquals("AIMyShareActivity", go(m, R.id.tv_share));
		row(m, R.id.rv_tags, 3);
		tap(((AlertDialog) last()).getButton(AlertDialog.BUTTON_POSITIVE));
		Activity v = next(m);
		assertEquals("AICreationListActivity", go(v, R.id.tv_creations));
		click(v, R.id.tv_open);
		assertTrue(pay((FragmentActivity) v, 0).contains("order_no"));
	}
}
