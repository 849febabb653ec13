/*
 * Read-only notice row with id, title and creation time.
 */
package com.ralrenia.cache.bean;

public class NoticeItem {
	private String id;
	private String title;
	private String create_time;

	public String getId() { return id; }
	public String getTitle() { return title; }
	public String getCreate_time() { return create_time; }
}
