/*
 * Click listener that branches on kind. Kinds 2 and 4 dismiss a dialog, 22 opens a star's movie
 * list, and 23 clears every tag selection on the tag screen; other kinds do nothing. target must
 * be the type that each kind casts to.
 */
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Button;

import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.*;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import app.dialogs.*;
import router.RouteNavigator;

public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public ClickDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 2:
				((PayTypeDialog) target).dismiss();
				return;
			case 4:
				((ShareSaveDialog) target).dismiss();
				return;
			case 22: {
				StarDetailActivity activity = (StarDetailActivity) target;
				StarDetailData data = activity.detailData;
				// Falls back to an empty name and a movie count of "0" when detailData has not
				// loaded yet.
				RouteNavigator.navigate("/star/starMovieList", "id", activity.starId,
						"name", data != null ? data.getName() : "",
						"movieNum", data != null ? String.valueOf(data.getMovie_num()) : "0",
						"isSubscribed", activity.followState);
				return;
			}
			case 23: {
				TagActivityNew activity = (TagActivityNew) target;
				// Clears the activity's chosen tags, then expands all groups so that child rows
				// are in getData() and get their flags cleared too.
				activity.videoTags.clear();
				if (activity.tagAdapter != null) {
					activity.tagAdapter.expandAll();
					for (Object item : activity.tagAdapter.getData()) {
						// Children are unselected and groups have their selected count reset to 0
						// before one full redraw.
						if (item instanceof VideoTag) {
							((VideoTag) item).setSelected(false);
						} else if (item instanceof MoviesTag) {
							((MoviesTag) item).setSelectedCount(0);
						}
					}
					activity.tagAdapter.notifyDataSetChanged();
				}
				// Resets the commit button's label and stops it from taking clicks.
				Button commit = (Button) activity._$_findCachedViewById(R.id.btnCommit);
				commit.setText("确认");
				commit.setClickable(false);
				return;
			}
			default:
		}
	}
}
