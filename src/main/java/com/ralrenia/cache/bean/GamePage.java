/*
 * Holds a page url and title, both read-only.
 */
package com.ralrenia.cache.bean;

public class GamePage {
	private String url;
	private String title;

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}
}
