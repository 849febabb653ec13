package com.ralrenia.cache.money;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.widget.TextView;
import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.withdraw.*;
import dialog.ConfirmDialog;
import org.junit.Test;
import org.robolectric.shadows.*;

/** Bank card bind with its confirmation, withdraw with the amount fill rule and its limits. */
public class WithdrawTest extends Money {
	static Dialog last() {
		return ShadowDialog.getLatestDialog();
	}

	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	@Test
	public void bindsACardThenWithdrawsTheBalance() throws Exception {
		login();
		WithdrawActivity w = open(WithdrawActivity.class);
		click(w, R.id.tv_add_card);
		BankAddActivity b = (BankAddActivity) next(w);
		click(b, R.id.tv_submit);
		((ConfirmDialog) last()).cancelButton.performClick();
		assertFalse(last().isShowing());
		type(b, R.id.et_name, "李四");
		type(b, R.id.et_bank_num, "6222000011112222");
		click(b, R.id.tv_bank_name);
		((androidx.appcompat.app.AlertDialog) last()).getListView().performItemClick(null, 1, 1);
		click(b, R.id.tv_submit);
		((ConfirmDialog) last()).confirmButton.performClick();
		idle();
		assertEquals("银行卡绑定成功", toast());
		assertTrue(b.isFinishing());
		shadowOf(w).receiveResult(shadowOf(w).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertEquals(2, w.bankCards.size());
		click(w, R.id.tv_all);
		assertEquals("320", ((TextView) w.findViewById(R.id.et_money)).getText().toString());
		click(w, R.id.tv_submit);
		assertTrue(text(w).contains("可提现余额 0 元"));
		last().findViewById(R.id.tv_confirm).performClick();
		assertFalse(last().isShowing());
		type(w, R.id.et_money, "1");
		click(w, R.id.tv_submit);
		assertEquals("余额不足", toast());
	}

	@Test
	public void incompleteCardIsNotBound() {
		login();
		BankAddActivity b = open(BankAddActivity.class);
		click(b, R.id.tv_submit);
		((ConfirmDialog) last()).confirmButton.performClick();
		assertEquals("请填写完整的持卡人、卡号和开户银行", toast());
		WithdrawActivity w = open(WithdrawActivity.class);
		w.maxAmount = -1;
		w.balanceAmount = -1;
		click(w, R.id.tv_all);
		assertEquals("未获取到最大金额", toast());
	}
}
