/*
 * A horizontal row of equal-width text tabs, one of which is shown as selected. Each added tab's
 * click calls select with the child count taken just before that tab was added. select then sets
 * the selected state on every child and tells the listener.
 */
package com.ralrenia.cache.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;
public class XTabLayout extends LinearLayout {
	private OnTabSelectedListener listener;
	private int selected = -1;

	public XTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void addTab(String title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setTextColor(getResources().getColorStateList(com.ralrenia.cache.R.color.ai_tab_text));
		int index = getChildCount();
		tab.setOnClickListener(v -> select(index));
		addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		// Only the first tab added is selected automatically, and this path does not notify the
		// listener.
		if (selected < 0) {
			selected = 0;
			tab.setSelected(true);
		}
	}

	public void select(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == index);
		}
		selected = index;
		if (listener != null) {
			listener.onTabSelected(index);
		}
	}

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		this.listener = listener;
	}

	public interface OnTabSelectedListener {
		void onTabSelected(int position);
	}
}
