/*
 * Binds folder rows with a title and a count line from the folder_count resource, and shows each
 * folder's check box only while editMode is true.
 */
package com.ralrenia.cache.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.SheetFolder;

import java.util.ArrayList;

public class SheetFolderAdapter extends BaseQuickAdapter<SheetFolder, BaseViewHolder> {
	/**
	 * Read during binding only; after toggling it, the adapter must be notified before rows
	 * change.
	 */
	public boolean editMode;

	public SheetFolderAdapter() {
		super(R.layout.item_sheet_folder, new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, SheetFolder item) {
		helper.setText(R.id.tv_title, item.getTitle());
		helper.setText(R.id.tv_count, helper.itemView.getContext().getString(R.string.folder_count, item.getCount()));
		CheckBox check = helper.getView(R.id.cb_check);
		check.setVisibility(editMode ? View.VISIBLE : View.GONE);
		check.setChecked(item.isCheck());
	}
}
