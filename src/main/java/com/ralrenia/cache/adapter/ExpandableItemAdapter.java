/*
 * Two-level tag list. Type 0 rows are MoviesTag groups that show a title and a selected count;
 * type 1 rows are VideoTag children shown as checkboxes. Group clicks go to a MultiClickListener
 * with kind 0, and checkbox taps are child clicks.
 */
package com.ralrenia.cache.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.*;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.*;
import java.util.List;

import app.ui.MultiClickListener;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
	@SuppressWarnings("unchecked")
	public ExpandableItemAdapter(List data) {
		super(data);
		// These type numbers must match each entity's getItemType so the matching layout is
		// inflated.
		addItemType(0, R.layout.item_tag_group);
		addItemType(1, R.layout.item_tag_child);
	}

	@Override
	protected void convert(BaseViewHolder helper, MultiItemEntity item) {
		if (item instanceof MoviesTag) {
			MoviesTag group = (MoviesTag) item;
			helper.setText(R.id.tvGroupTitle, group.getTitle());
			// The count follows a fixed label and is blank when zero, so a group with 3 picks
			// shows the label followed by 3.
			helper.setText(R.id.tvSelectedCount, group.getSelectedCount() > 0 ? "已选" + group.getSelectedCount() : "");
			helper.itemView.setOnClickListener(new MultiClickListener(helper, group, this, 0));
		} else {
			// Any item that is not a MoviesTag is cast to VideoTag.
			VideoTag tag = (VideoTag) item;
			CheckBox checkBox = helper.getView(R.id.cbTag);
			checkBox.setText(tag.getTitle());
			// The checkbox is reset from the model on every bind, so a tap that is not also
			// written to the VideoTag is lost when the row rebinds.
			checkBox.setChecked(tag.isSelected());
			helper.addOnClickListener(R.id.cbTag);
		}
	}
}
