/*
 * Lists the user's long-video folders and offers an edit mode for deleting several at once.
 * Outside edit mode a tap opens the folder's movies; in edit mode a tap toggles the folder's check
 * flag. The delete confirmation is built once per view and kept in the dialog field. Confirming
 * passes the adapter to SheetFolders.deleteChecked, and its completion callback closes the dialog,
 * leaves edit mode and reloads. Loading always goes through refresh.
 */
package com.ralrenia.cache.ui.fragment.collect;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.SheetFolderAdapter;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.ralrenia.cache.ui.page.mine.SheetFolders;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dialog.ConfirmDialog;
import router.RouteNavigator;
import com.ralrenia.cache.ui.page.mine.ListPages;
import app.util.UiUtils;

public class CollectLongVideoFragment extends Fragment {
	public SheetFolderAdapter adapter;
	public Dialog dialog;
	private SmartRefreshLayout refreshLayout;

	public CollectLongVideoFragment() {
		super(R.layout.fragment_collect_long_video);
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		UiUtils.onClick(root, R.id.iv_back, v -> requireActivity().finish());
		adapter = new SheetFolderAdapter();
		ListPages.bind(root.findViewById(R.id.recyclerView), 1, adapter);
		adapter.setOnItemClickListener((a, v, position) -> {
			SheetFolder folder = adapter.getItem(position);
			// Only the flag and that one row change here; deletion is handed the adapter when it
			// is confirmed.
			if (adapter.editMode) {
				folder.setCheck(!folder.isCheck());
				adapter.notifyItemChanged(position);
			} else {
				RouteNavigator.navigate("/my/myCollectMovie", "id", folder.getId(), "title", folder.getTitle());
			}
		});
		refreshLayout = root.findViewById(R.id.refreshLayout);
		// Load-more is switched off, so only pull-to-refresh reloads the folders.
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setOnRefreshListener(new DispatchingListener(0, this));
		UiUtils.onClick(root, R.id.tv_edit, new app.dialogs.ClickDispatcher(18, this));
		UiUtils.onClick(root, R.id.tv_delete, new ClickDispatcher(11, this));
		ConfirmDialog confirm = new ConfirmDialog(requireContext(), getString(R.string.sure_delete_folder));
		// The callback runs when deleteChecked reports back; it leaves edit mode and reloads so
		// that the list shows the folders that remain.
		confirm.onConfirmListener = () -> SheetFolders.deleteChecked(requireActivity(), adapter, () -> {
			confirm.dismiss();
			toggleEditMode();
			refresh();
		});
		dialog = confirm;
		refresh();
	}

	/**
	 * Flips the mode, swaps the edit and done labels, shows the delete button only while editing
	 * and rebinds every row. Because it calls requireView, it must only run while the view exists.
	 */
	public void toggleEditMode() {
		adapter.editMode = !adapter.editMode;
		((TextView) requireView().findViewById(R.id.tv_edit)).setText(adapter.editMode ? R.string.acc_done : R.string.acc_edit);
		requireView().findViewById(R.id.tv_delete).setVisibility(adapter.editMode ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	public void refresh() {
		// finishRefresh is passed as the completion callback, so that loading can end a
		// pull-to-refresh when it reports back.
		SheetFolders.load(requireActivity(), adapter, refreshLayout::finishRefresh);
	}
}
