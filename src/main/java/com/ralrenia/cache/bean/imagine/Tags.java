package com.ralrenia.cache.bean.imagine;

import java.util.List;

public class Tags {
	private String id;
	private String name;
	private String type;
	private boolean aiVip;
	private List<Tags> childTags;
	private boolean selected;
	private Tags selectTag;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public boolean isAIVip() {
		return aiVip;
	}

	public List<Tags> getChildTags() {
		return childTags;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Tags getSelectTag() {
		return selectTag;
	}

	public void setSelectTag(Tags selectTag) {
		this.selectTag = selectTag;
	}

	public String label() {
		return selectTag == null ? name : name + "·" + selectTag.getName();
	}
}
