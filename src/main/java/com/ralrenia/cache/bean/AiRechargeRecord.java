/*
 * One AI recharge history row, with title, price, status and creation time all kept as strings.
 */
package com.ralrenia.cache.bean;

public class AiRechargeRecord {
	private String title;
	private String price;
	private String status;
	private String create_time;

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getStatus() {
		return status;
	}

	public String getCreate_time() {
		return create_time;
	}
}
