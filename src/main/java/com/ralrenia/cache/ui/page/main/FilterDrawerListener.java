/*
 * Hides the soft keyboard each time a drawer finishes opening, using the drawer view to reach the
 * window.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import com.blankj.utilcode.util.KeyboardUtils;

public final class FilterDrawerListener extends DrawerLayout.SimpleDrawerListener {
	@Override
	public void onDrawerOpened(View drawerView) {
		KeyboardUtils.hideSoftInput(drawerView);
	}
}
