package com.ralrenia.cache.account;

import android.app.*;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrenia.cache.AppTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.*;
import org.robolectric.shadows.*;

/** Helpers of the account tests. */
abstract class Acc extends AppTest {
	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	static boolean eye(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getTransformationMethod() instanceof HideReturnsTransformationMethod;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static Dialog dlg() {
		return ShadowDialog.getLatestDialog();
	}

	static String txt() {
		var b = new StringBuilder();
		collect(dlg().getWindow().getDecorView(), b);
		return b + "";
	}

	static Dialog tap(int id) {
		idle();
		var d = dlg();
		d.findViewById(id).performClick();
		idle();
		return d;
	}

	static View row(View r, int p) {
		return ((RecyclerView) r).findViewHolderForAdapterPosition(p).itemView;
	}

	static void item(View r, int p) {
		row(r, p).performClick();
		idle();
	}

	static void pull(View v, boolean more) throws Exception {
		var f = SmartRefreshLayout.class.getDeclaredField(more ? "mLoadMoreListener" : "mRefreshListener");
		f.setAccessible(true);
		var l = (SmartRefreshLayout) v;
		if (more) ((OnLoadMoreListener) f.get(l)).onLoadMore(l);
		else ((OnRefreshListener) f.get(l)).onRefresh(l);
		idle();
	}

	static void slow() throws Exception {
		Thread.sleep(801);
	}
}
