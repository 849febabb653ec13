package com.ralrenia.cache.bean;

/** A VIP package. */
public class VipItem {
	private String id;
	private String title;
	private String price;
	private int type;
	private boolean checked;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public int getType() {
		return type;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
