/*
 * Shows the user's browse history as a paged, refreshable list and lets them select and delete
 * entries. onCreate wires the list, the edit toggle and the buttons, then requests the first page.
 * requestData always asks for whatever page currently holds, so callers set page before calling
 * it. deleteSelected gathers the ids of selected items and sends them as one comma-joined string.
 * When that succeeds, it clears the select-all box, leaves edit mode and reloads from page 1.
 */
package com.ralrenia.cache.ui.page.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.*;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.HistoryMvListAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.RefreshLoadListener;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.*;
import app.ui.callback.ItemClickDispatcher;
import network.*;
import com.ralrenia.cache.ui.fragment.PagedListFragment;
@Route(path = "/my/browseHistory")
public class BrowseHistoryActivity extends BaseActivity {
	/**
	 * Page number sent with the next request. It starts at 1 and is set back to 1 on
	 * pull-to-refresh and after a successful deletion. It is public so code given this activity
	 * can reach it.
	 */
	public int page = 1;
	public HistoryMvListAdapter adapter;
	/**
	 * Dismissed in deleteSelected's success callback. It is not created in this class, so it must
	 * be assigned before that callback runs.
	 */
	public Dialog dialog;
	private SmartRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse_history);
		adapter = new HistoryMvListAdapter();
		ListPages.bind(findViewById(R.id.recyclerView), 1, adapter);
		adapter.setOnItemClickListener(new ItemClickDispatcher(adapter, 2, this));
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			requestData();
		});
		refreshLayout.setOnLoadMoreListener(new RefreshLoadListener(this, 1));
		// The toggle reads the current mode from the adapter, so the adapter's flag is the only
		// record of edit mode.
		onClick(R.id.tv_edit, v -> setEditMode(!adapter.editMode));
		onClick(R.id.favor_all_t, new app.dialogs.ClickDispatcher(25, this));
		onClick(R.id.tv_delete, new ClickDispatcher(22, this));
		requestData();
	}

	/**
	 * Stores the mode on the adapter and switches the button label between done and edit. The edit
	 * bar is visible only in edit mode, and every row is redrawn after the flag changes.
	 */
	private void setEditMode(boolean editMode) {
		adapter.editMode = editMode;
		setText(R.id.tv_edit, editMode ? R.string.acc_done : R.string.acc_edit);
		findViewById(R.id.ll_edit_bar).setVisibility(editMode ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	public void requestData() {
		PagedListFragment.load(this, ApiService.get().getBrowseHistory(page), adapter, refreshLayout, page);
	}

	public void deleteSelected() {
		// Ids are collected in list order, so selected items with ids a and c are sent as "a,c".
		List<String> ids = new ArrayList<>();
		for (CacheMovie movie : adapter.getData()) {
			if (movie.isSelected()) {
				ids.add(movie.getId());
			}
		}
		ApiService.get().deleteHistory(TextUtils.join(",", ids)).compose(new AccountResultCallback(this))
				.subscribe(OnAnswer.of(this, true, (Object o) -> {
					dialog.dismiss();
					((CheckBox) findViewById(R.id.favor_all_t)).setChecked(false);
					((CheckBox) findViewById(R.id.favor_all_t)).setText(R.string.acc_select_all);
					setEditMode(false);
					// Resets to the first page before reloading, so the list is fetched again from
					// its start.
					page = 1;
					requestData();
				}));
	}
}
