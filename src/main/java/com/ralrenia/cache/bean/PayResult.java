package com.ralrenia.cache.bean;

/** A created payment order: its number, pay page and state. */
public class PayResult {
	private String order_no;
	private String url;

	public String getOrder_no() {
		return order_no;
	}

	public String getUrl() {
		return url;
	}
}
