package com.ralrenia.cache.bean;

/** One game in the games grid. */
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
