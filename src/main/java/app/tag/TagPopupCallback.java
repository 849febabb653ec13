/*
 * Applies a child picked in a TagPopup to its parent tag. It records the child, adds the parent
 * once to the shared TagSelection list, redraws the parent and closes the popup.
 */
package app.tag;

import com.ralrenia.cache.bean.imagine.Tags;

import java.util.*;
import app.config.TagSelection;
import app.holder.TagViewHolder;

public class TagPopupCallback {
	private final TagAdapter adapter;
	private final Tags item;
	private final TagViewHolder holder;
	private final TagPopup tagPopup;

	public TagPopupCallback(TagAdapter adapter, Tags item, TagViewHolder holder, TagPopup tagPopup) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
		this.tagPopup = tagPopup;
	}

	public void onChildSelected(Tags child) {
		item.setSelectTag(child);
		// Builds a fresh list for the LiveData from the current value, which must be non-null
		// because the ArrayList copy constructor throws on null.
		List<Tags> selected = new ArrayList<>(TagSelection.selectedTags.getValue());
		// Adding only when the parent is not yet selected keeps it from appearing twice when
		// another of its children is picked later.
		if (!item.getSelected()) {
			item.setSelected(true);
			selected.add(item);
		}
		TagSelection.selectedTags.setValue(selected);
		adapter.refreshTag(item);
		adapter.showSelected(holder, item);
		// Goes through tagPopup.popup, which is null when the popup was built from an empty child
		// list.
		tagPopup.popup.dismiss();
	}
}
