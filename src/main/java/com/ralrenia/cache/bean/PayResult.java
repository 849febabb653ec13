package com.ralrenia.cache.bean;

/** A created payment order: its number, pay page and state. */
public class PayResult {
	private String order_no;
	private String url;

	public String getUrl() {
		return url;
	}
}
