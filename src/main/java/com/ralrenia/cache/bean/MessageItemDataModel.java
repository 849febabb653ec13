/*
 * Message row with id, title, content and time; is_read counts as read only when it equals 1, so 2
 * reads as unread.
 */
package com.ralrenia.cache.bean;

public class MessageItemDataModel {
	private String id;
	private String title;
	private String content;
	private String create_time;
	private int is_read;

	public String getId() { return id; }
	public String getTitle() { return title; }
	public String getContent() { return content; }
	public String getCreate_time() { return create_time; }
	public boolean isRead() { return is_read == 1; }

	/**
	 * Changes only this local object.
	 */
	public void read() {
		is_read = 1;
	}
}
