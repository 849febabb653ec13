/*
 * Expandable group of VideoTag items for BaseQuickAdapter lists, with a settable item type and a
 * selected count kept by callers.
 */
package com.ralrenia.cache.bean;

import com.chad.library.adapter.base.entity.*;
import java.util.ArrayList;

public class MoviesTag extends AbstractExpandableItem<VideoTag> implements MultiItemEntity {
	private String id;
	private String title;
	private ArrayList<VideoTag> tag_list = new ArrayList<>();
	private int itemType;
	private int selectedCount;

	public String getId() { return id; }
	public String getTitle() { return title; }
	/**
	 * Replaces a null list with a new empty one and stores it, so callers never receive null.
	 */
	public ArrayList<VideoTag> getTag_list() { return tag_list == null ? tag_list = new ArrayList<>() : tag_list; }
	public void setItemType(int itemType) { this.itemType = itemType; }
	public int getSelectedCount() { return selectedCount; }
	public void setSelectedCount(int selectedCount) { this.selectedCount = selectedCount; }

	@Override
	public int getItemType() { return itemType; }

	/**
	 * Always 0, which marks every group as top level.
	 */
	public int getLevel() { return 0; }
}
