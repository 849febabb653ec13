package com.ralrenia.cache.money;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import androidx.fragment.app.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.mine.*;
import com.ralrenia.cache.ui.page.vip.*;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import org.junit.Test;
import static org.robolectric.util.ReflectionHelpers.getField;

/** Game wallet and records, gold recharge and VIP through the pay-type dialog; orders stay unpaid. */
public class WalletTest extends Money {
	String pay(FragmentActivity a, int type) {
		DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("payTypeDialog");
		row(d.requireView(), R.id.rv_list, type);
		d.requireView().findViewById(R.id.tv_confirm).performClick();
		idle();
		return shadowOf(a).getNextStartedActivity().getDataString();
	}

	@Test
	public void walletRefreshesAndRechargesGold() throws Exception {
		login();
		GameWalletActivity w = open(GameWalletActivity.class);
		assertTrue(text(w).contains("320.50"));
		click(w, R.id.iv_refresh);
		assertEquals("余额已刷新", toast());
		click(w, R.id.iv_wallet_ad);
		RechargeActivity r = (RechargeActivity) next(w);
		click(r, R.id.iv_wallet_money_refresh);
		assertTrue(text(r).contains("1200"));
		RechargeMoneyFragment f = (RechargeMoneyFragment) r.fragments.get(0);
		row(f.requireView(), R.id.rv_list, 1);
		assertEquals(1, f.selectedPosition);
		f.requireView().findViewById(R.id.tv_pay).performClick();
		idle();
		assertTrue(pay(r, 1).contains("order_no=P1000"));
	}

	@Test
	public void historyPagesOnLoadMore() {
		login();
		GameWalletHistoryActivity h = open(GameWalletHistoryActivity.class);
		((OnLoadMoreListener) getField(h.refreshLayout, "mLoadMoreListener")).onLoadMore(h.refreshLayout);
		assertEquals(2, h.page);
		assertEquals(3, h.adapter.getData().size());
	}

	@Test
	public void vipOrderOpensItsUnpaidPage() throws Exception {
		login();
		MyVipActivity v = open(MyVipActivity.class);
		row(v, R.id.rv_list, 1);
		assertTrue(text(v).contains("立即支付 ¥198"));
		click(v, R.id.tv_pay);
		String url = pay(v, 0);
		assertTrue(MyVipActivity.orderPlaced);
		assertTrue(new String(new java.net.URL(url).openStream().readAllBytes()).contains("unpaid"));
		click(v, R.id.iv_back);
		assertTrue(v.isFinishing());
	}
}
