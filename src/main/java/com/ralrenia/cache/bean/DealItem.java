/*
 * Deal entry with prices kept as strings, sold and stock as integer counts, and a reminded flag,
 * all read-only through getters.
 */
package com.ralrenia.cache.bean;

public class DealItem {
	private String id;
	private String title;
	private String price;
	private String origin_price;
	private int sold;
	private int stock;
	private boolean reminded;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getOrigin_price() {
		return origin_price;
	}

	public int getSold() {
		return sold;
	}

	public int getStock() {
		return stock;
	}

	public boolean getReminded() {
		return reminded;
	}
}
