/*
 * Recharge option with id, title and price strings and a mutable checked flag for marking the
 * chosen option.
 */
package com.ralrenia.cache.bean;

public class RechargeItem {
	private String id;
	private String title;
	private String price;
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

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
