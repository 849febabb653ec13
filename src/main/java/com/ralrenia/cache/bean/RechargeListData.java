/*
 * Payment method with a name, pay type and channel; checked is mutable and drives the selected
 * state that PayTypeAdapter sets on the name view.
 */
package com.ralrenia.cache.bean;

public class RechargeListData {
	private String id;
	private String name;
	private String pay_type;
	private String pay_channel;
	private boolean checked;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPay_type() {
		return pay_type;
	}

	public String getPay_channel() {
		return pay_channel;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
