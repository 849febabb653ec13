/*
 * Named game entry with a url, both read-only.
 */
package com.ralrenia.cache.bean;

public class GameItem {
	private String name;
	private String url;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
