/*
 * Read-only exchange history row with title, amount and creation time as strings.
 */
package com.ralrenia.cache.bean;

public class ExchangeRecord {
	private String title;
	private String amount;
	private String create_time;

	public String getTitle() { return title; }
	public String getAmount() { return amount; }
	public String getCreate_time() { return create_time; }
}
