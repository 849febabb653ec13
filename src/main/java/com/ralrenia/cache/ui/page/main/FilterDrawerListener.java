package com.ralrenia.cache.ui.page.main;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import com.blankj.utilcode.util.KeyboardUtils;

/** Star filter drawer: hides the soft keyboard when the drawer opens. */
public final class FilterDrawerListener extends DrawerLayout.SimpleDrawerListener {
	@Override
	public void onDrawerOpened(View drawerView) {
		KeyboardUtils.hideSoftInput(drawerView);
	}
}
