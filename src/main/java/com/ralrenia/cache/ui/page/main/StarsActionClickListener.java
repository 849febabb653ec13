/*
 * Handles two StarsActivity buttons, chosen by kind: 0 opens the filter drawer from the end side,
 * and any other value applies the filter. Applying copies the selected nation, gender and cup into
 * the activity's filter ids. It then closes the drawer and calls refresh on every StarListFragment
 * in the activity's fragment manager.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ralrenia.cache.ui.fragment.StarListFragment;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

public final class StarsActionClickListener implements View.OnClickListener {
	public final StarsActivity activity;
	public final int kind;

	public StarsActionClickListener(StarsActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onClick(View view) {
		DrawerLayout drawer = (DrawerLayout) activity._$_findCachedViewById(R.id.drawer);
		switch (kind) {
			case 0:
				drawer.openDrawer(GravityCompat.END);
				return;
			default: {
				int nation = activity.nationAdapter.selectedPosition;
				// A selected position past the end of nations, for example position 3 with three
				// nations, gives the id "0".
				activity.nationId = nation < activity.nations.size() ? activity.nations.get(nation).getId() : "0";
				// The gender id is the selected row index as text, so the third row gives "2".
				activity.genderId = String.valueOf(activity.genderAdapter.selectedPosition);
				int cup = activity.cupAdapter.selectedPosition;
				// Position 0 means no cup filter and gives an empty cupId; GenderItemClickListener
				// resets the cup list to this position when it hides it.
				activity.cupId = cup > 0 ? activity.cupAdapter.getItem(cup) : "";
				drawer.closeDrawers();
				for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
					if (fragment instanceof StarListFragment) {
						((StarListFragment) fragment).refresh();
					}
				}
			}
		}
	}
}
