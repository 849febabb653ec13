package com.ralrenia.cache.money;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import com.ralrenia.cache.*;
import com.ralrenia.cache.ui.ai.AIMainActivity;
import com.ralrenia.cache.ui.ai.order.AICreationListActivity;
import com.ralrenia.cache.ui.ai.place.AiRechargeCenter;
import java.io.ByteArrayInputStream;
import org.junit.*;

/** The AI entry: panel, gift, points recharge, the place menu, templates, photo tasks, creations. */
public class AiTest extends Money {
	AIMainActivity m;

	@Before
	public void ai() {
		m = open(AIMainActivity.class);
	}

	void tab(int id, int i) {
		tap(((ViewGroup) m.findViewById(id)).getChildAt(i));
	}

	static String go(Activity a, int id) throws Exception {
		click(a, id);
		return next(a).getClass().getSimpleName();
	}

	static void pick(Activity a, int id) {
		click(a, id);
		Uri u = Uri.parse("android.resource://com.ralrenia.cache/" + R.drawable.ai_placeholder);
		shadowOf(a.getContentResolver()).registerInputStreamSupplier(u, () -> new ByteArrayInputStream(new byte[1]));
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, -1, new Intent().setData(u));
	}

	@Test
	public void panelGiftAndRecharge() throws Exception {
		until(() -> last() != null);
		tap(last().findViewById(R.id.tv_claim));
		until(() -> toast().startsWith("礼包领取成功"));
		click(m, R.id.tv_retry);
		until(() -> text(m).contains("剩余点数：70"));
		click(m, R.id.tv_panel_action);
		AiRechargeCenter c = (AiRechargeCenter) next(m);
		row(c, R.id.rv_list, 1);
		click(c, R.id.tv_pay);
		until(() -> c.getSupportFragmentManager().getFragments().size() > 0);
		assertTrue(pay(c, 0).contains("order_no="));
		assertEquals("AiRechargeRecordActivity", go(c, R.id.tv_record));
	}

	@Test
	public void templateTaskAndCreations() throws Exception {
		tab(R.id.tab_sort, 2);
		row(m, R.id.rv_list, 0);
		Activity t = next(m);
		has(t, "电影片段");
		click(t, R.id.tv_submit);
		assertEquals("请先选择照片", toast());
		pick(t, R.id.iv_photo);
		click(t, R.id.tv_submit);
		AICreationListActivity c = (AICreationListActivity) next(t);
		has(c, "电影片段");
		click(c, R.id.iv_result);
		assertTrue(last().isShowing());
		click(c, R.id.tv_delete);
		tap(((AlertDialog) last()).getButton(-1));
		assertEquals(0, c.host.getItemCount());
	}

	@Test
	public void selfTaskAndUndressReset() throws Exception {
		click(m, R.id.tv_self);
		Activity s = next(m);
		assertEquals("AICreationListActivity", go(s, R.id.tv_creations));
		pick(s, R.id.iv_photo);
		click(s, R.id.tv_start);
		assertEquals(4, next(s).getIntent().getIntExtra("position", 0));
		tab(R.id.tab_ai, 2);
		pick(m, R.id.iv_photo);
		click(m, R.id.tv_reset);
		click(m, R.id.tv_submit);
		assertEquals("请先选择照片", toast());
	}

	@Test
	public void placeMenuAndShareCode() throws Exception {
		tab(R.id.tab_ai, 5);
		String[] s = {"AiRechargeRecordActivity", "AICreationListActivity", "AIMyShareActivity"};
		for (int i = 1; i < 4; i++) {
			row(m, R.id.rv_menu, i);
			assertEquals(s[i - 1], next(m).getClass().getSimpleName());
		}
		assertEquals("AIMyShareActivity", go(m, R.id.tv_share));
		assertEquals("UserMangerActivity", go(m, R.id.ll_user));
		click(m, R.id.iv_refresh);
		until(() -> text(m).contains("ai-token-demo"));
		row(m, R.id.rv_menu, 4);
		EditText e = last().findViewById(R.id.et_code);
		tap(((AlertDialog) last()).getButton(-1));
		assertEquals("请输入邀请码", toast());
		e.setText("FRIEND01");
		tap(((AlertDialog) last()).getButton(-1));
		assertTrue(toast().startsWith("邀请码绑定成功"));
	}

	@Test
	public void imagineNeedsInput() throws Exception {
		tab(R.id.tab_ai, 3);
		click(m, R.id.tv_submit);
		assertEquals("请选择标签或输入描述", toast());
		row(m, R.id.rv_tags, 0);
		click(m, R.id.tv_submit);
		assertEquals(5, next(m).getIntent().getIntExtra("position", 0));
	}
}
