package com.ralrenia.cache.money;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.widget.TextView;
import com.ralrenia.cache.*;
import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity;
import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import com.ralrenia.cache.ui.page.juhuasuan.*;
import com.ralrenia.cache.ui.page.mine.*;
import com.ralrenia.cache.ui.page.seckill.SeckillFragment;
import com.ralrenia.cache.ui.page.vip.*;
import com.ralrenia.cache.ui.page.withdraw.*;
import dialog.ConfirmDialog;
import org.junit.Test;

/** Wallet, recharge, VIP, withdraw and cards, games, deals and the off-site notice; orders stay unpaid. */
public class MoneyTest extends Money {
	@Test
	public void walletAndGoldRecharge() throws Exception {
		GameWalletActivity w = open(GameWalletActivity.class);
		click(w, R.id.iv_refresh);
		assertEquals("余额已刷新", toast());
		has(w, "88.00");
		click(w, R.id.iv_wallet_ad);
		RechargeActivity r = (RechargeActivity) next(w);
		click(r, R.id.iv_wallet_money_refresh);
		has(r, "1200");
		RechargeMoneyFragment f = (RechargeMoneyFragment) r.fragments.get(0);
		row(f.requireView(), R.id.rv_list, 1);
		tap(f.requireView().findViewById(R.id.tv_pay));
		assertTrue(pay(r, 1).contains("order_no=P1000"));
	}

	@Test
	public void historyPages() {
		GameWalletHistoryActivity h = open(GameWalletHistoryActivity.class);
		more(h.refreshLayout);
		assertEquals(2, h.page);
		assertEquals(3, h.adapter.getData().size());
	}

	@Test
	public void vipOrderStaysUnpaid() throws Exception {
		MyVipActivity v = open(MyVipActivity.class);
		row(v, R.id.rv_list, 1);
		has(v, "立即支付 ¥198");
		click(v, R.id.tv_pay);
		String u = pay(v, 0);
		assertTrue(MyVipActivity.orderPlaced);
		assertTrue(new String(new java.net.URL(u).openStream().readAllBytes()).contains("unpaid"));
		click(v, R.id.iv_back);
		assertTrue(v.isFinishing());
	}

	@Test
	public void bindCardThenWithdraw() throws Exception {
		WithdrawActivity w = open(WithdrawActivity.class);
		click(w, R.id.tv_add_card);
		BankAddActivity b = (BankAddActivity) next(w);
		click(b, R.id.tv_submit);
		tap(((ConfirmDialog) last()).cancelButton);
		assertFalse(last().isShowing());
		click(b, R.id.tv_submit);
		tap(((ConfirmDialog) last()).confirmButton);
		assertEquals("请填写完整的持卡人、卡号和开户银行", toast());
		type(b, R.id.et_name, "李四");
		type(b, R.id.et_bank_num, "6222000011112222");
		click(b, R.id.tv_bank_name);
		((androidx.appcompat.app.AlertDialog) last()).getListView().performItemClick(null, 1, 1);
		click(b, R.id.tv_submit);
		tap(((ConfirmDialog) last()).confirmButton);
		assertTrue(b.isFinishing());
		shadowOf(w).receiveResult(shadowOf(w).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertEquals(2, w.bankCards.size());
		click(w, R.id.tv_all);
		click(w, R.id.tv_submit);
		has(w, "可提现余额 0 元");
		tap(last().findViewById(R.id.tv_confirm));
		assertFalse(last().isShowing());
		type(w, R.id.et_money, "1");
		click(w, R.id.tv_submit);
		assertEquals("余额不足", toast());
		w.maxAmount = w.balanceAmount = -1;
		click(w, R.id.tv_all);
		assertEquals("未获取到最大金额", toast());
	}

	@Test
	public void gamePagesRegisterAndCategories() throws Exception {
		GamePurseActivity p = open(GamePurseActivity.class);
		for (int id : new int[] {R.id.tv_privilege, R.id.tv_record, R.id.tv_bet_record, R.id.tv_server}) {
			click(p, id);
			until(() -> shadowOf(p).peekNextStartedActivity() != null);
			assertTrue(next(p).getIntent().getStringExtra("url").matches(".*/game/(privilege|transaciton|bet|lobby)"));
		}
		click(p, R.id.tv_register);
		until(() -> toast().equals("游戏账号注册成功"));
		click(p, R.id.tv_register);
		until(() -> toast().equals("游戏账号已注册"));
		row(p, R.id.rv_games, 0);
		assertEquals("斗地主", next(p).getIntent().getStringExtra("title"));
		row(p, R.id.rv_left, 2);
		assertEquals("体育", ((TextView) p.findViewById(R.id.tv_category)).getText());
	}

	static void buy(Activity a, int row) {
		advance(1);
		tap(((android.view.ViewGroup) a.findViewById(R.id.rv_list)).getChildAt(row).findViewById(R.id.tv_buy));
	}

	@Test
	public void dealsBuyRemindAndPage() throws Exception {
		JuhuasuanActivity j = open(JuhuasuanActivity.class);
		buy(j, 1);
		assertEquals("已售罄", toast());
		buy(j, 0);
		assertTrue(url(j).contains("order_no="));
		more(j.refreshLayout);
		assertEquals(2, j.page);
		row(j, R.id.rv_list, 0);
		JuhuasuanDetailActivity d = (JuhuasuanDetailActivity) next(j);
		has(d, "年度VIP团购");
		click(d, R.id.tv_buy);
		assertTrue(url(d).contains("order_no="));
		row(d, R.id.rv_list, 1);
		assertEquals("d2", next(d).getIntent().getStringExtra("id"));
		click(j, R.id.tv_seckill);
		SeckillFragment f = (SeckillFragment) j.getSupportFragmentManager().findFragmentById(R.id.fl_seckill);
		more(f.refreshLayout);
		assertEquals(2, f.page);
		row(f.requireView(), R.id.rv_list, 0);
		Activity s = next(j);
		click(s, R.id.tv_remind);
		assertEquals("已设置开抢提醒", toast());
	}

	@Test
	public void offSiteConfirmGoesToLogin() throws Exception {
		OffSiteDialogActivity o = open(OffSiteDialogActivity.class);
		tap(((ConfirmDialog) last()).confirmButton);
		assertEquals("LoginActivity", next(o).getClass().getSimpleName());
		assertTrue(o.isFinishing());
	}
}
