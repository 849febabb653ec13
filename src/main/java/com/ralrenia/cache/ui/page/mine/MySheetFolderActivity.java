/*
 * Manages the user's collection folders: listing them, adding, selecting and deleting them, with
 * an edit mode. All loading goes through refresh, where SheetFolders.load replaces the adapter
 * data. It then ends the refresh animation and shows LoadSir's success state. Deletion asks for
 * confirmation and sends the checked folders through SheetFolders.deleteChecked, then leaves edit
 * mode and reloads. Load-more is off because the whole folder list arrives in one response.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.*;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ClickDispatcher;
import com.kingja.loadsir.core.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.SheetFolderAdapter;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.dialogs.*;
import app.player.ListenerAdapter;
import dialog.ConfirmDialog;

@Route(path = "/my/mySheetFolder")
public class MySheetFolderActivity extends BaseActivity {
	public SheetFolderAdapter folderAdapter;
	public LoadService loadService;
	public BaseDialog sheetDialog;
	private SmartRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_sheet_folder);
		folderAdapter = new SheetFolderAdapter();
		ListPages.bind(findViewById(R.id.recyclerView), 1, folderAdapter);
		folderAdapter.setOnItemClickListener(new ItemClickDispatcher(this, 5));
		sheetDialog = new FolderDialog(new ListenerAdapter(0, this));
		onClick(R.id.tv_add, new TaggedClickListener(20, this));
		onClick(R.id.iv_refresh, new ClickDispatcher(25, this));
		onClick(R.id.tv_edit, v -> setEditMode(!folderAdapter.editMode));
		CheckBox all = findViewById(R.id.rbAll);
		// Select-all copies the checkbox's new state onto every loaded folder, then redraws all
		// rows. For example, checking it with 3 folders marks all 3 for deletion.
		all.setOnClickListener(v -> {
			for (SheetFolder folder : folderAdapter.getData()) {
				folder.setCheck(all.isChecked());
			}
			folderAdapter.notifyDataSetChanged();
		});
		onClick(R.id.tv_delete, v -> {
			ConfirmDialog confirm = new ConfirmDialog(this, getString(R.string.sure_delete_folder));
			// Closing the dialog, leaving edit mode and reloading all happen in the success
			// callback only.
			confirm.onConfirmListener = () -> SheetFolders.deleteChecked(this, folderAdapter, () -> {
				confirm.dismiss();
				setEditMode(false);
				refresh();
			});
			confirm.show();
		});
		refreshLayout = findViewById(R.id.refreshLayout);
		// Registers the refresh layout with LoadSir; its retry callback reloads through refresh.
		loadService = LoadSir.getDefault().register(refreshLayout, v -> refresh());
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setOnRefreshListener(layout -> refresh());
		refresh();
	}

	/**
	 * The flag lives on the adapter, and the label, the edit bar and every row follow it.
	 */
	private void setEditMode(boolean editMode) {
		folderAdapter.editMode = editMode;
		setText(R.id.tv_edit, editMode ? R.string.acc_done : R.string.acc_edit);
		findViewById(R.id.ll_edit_bar).setVisibility(editMode ? View.VISIBLE : View.GONE);
		folderAdapter.notifyDataSetChanged();
	}

	/**
	 * Called at start, on pull-to-refresh, on LoadSir retry and after a deletion. The finish steps
	 * run only when the load succeeds.
	 */
	public void refresh() {
		SheetFolders.load(this, folderAdapter, () -> {
			refreshLayout.finishRefresh();
			loadService.showSuccess();
		});
	}

	public SheetFolderAdapter getAdapter() {
		return folderAdapter;
	}
}
