/*
 * AI template entry with id, title, cover, a type string and an integer price, readable only
 * through getters.
 */
package com.ralrenia.cache.bean;

public class AITemplateBean {
	private String id;
	private String title;
	private String cover;
	private String type;
	private int price;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getCover() {
		return cover;
	}

	public String getType() {
		return type;
	}

	public int getPrice() {
		return price;
	}
}
