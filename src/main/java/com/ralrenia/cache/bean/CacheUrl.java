/*
 * Read-only record of an id, title and url, exposed through getters.
 */
package com.ralrenia.cache.bean;

public class CacheUrl {
	private String id;
	private String title;
	private String url;

	public String getId() { return id; }
	public String getTitle() { return title; }
	public String getUrl() { return url; }
}
