package com.ralrenia.cache.money;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import android.app.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrenia.cache.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** This area's steps: rows, text, toasts, dialogs, paging, the pay-type dialog, answers from other threads. */
@Config(qualifiers = "h2000dp")
abstract class Money extends AppTest {
	@Before
	public void in() {
		login();
	}

	static void row(View v, int list, int i) {
		advance(1);
		tap(((RecyclerView) v.findViewById(list)).getChildAt(i));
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

	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		StringBuilder b = new StringBuilder(ShadowToast.getTextOfLatestToast() + "");
		if (t != null && t.getView() != null) collect(t.getView(), b);
		return b.toString().replaceAll("^null| \\| ", "");
	}

	static Dialog last() {
		return ShadowDialog.getLatestDialog();
	}

	static void more(SmartRefreshLayout l) {
		((OnLoadMoreListener) getField(l, "mLoadMoreListener")).onLoadMore(l);
	}

	static String url(Activity a) {
		return shadowOf(a).getNextStartedActivity().getDataString();
	}

	static String pay(FragmentActivity a, int type) {
		View d = ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("payTypeDialog")).requireView();
		row(d, R.id.rv_list, type);
		tap(d.findViewById(R.id.tv_confirm));
		return url(a);
	}

	static void until(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
	}
}
