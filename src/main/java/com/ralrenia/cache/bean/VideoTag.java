package com.ralrenia.cache.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoTag implements MultiItemEntity, java.io.Serializable {
	private String id;
	private String title;
	private int type;
	private boolean selected;

	public String getId() { return id; }
	public String getTitle() { return title; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public boolean isSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected = selected; }

	@Override
	public int getItemType() { return type; }
}
