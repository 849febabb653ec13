/*
 * Cached movie history entry with ids, title, cover and time, plus a selection flag for
 * HistoryMvListAdapter's check boxes.
 */
package com.ralrenia.cache.bean;

public class CacheMovie {
	private String id;
	private String mid;
	private String title;
	private String cover;
	private String time;
	/**
	 * Marked transient, so Java serialization and serializers that honor transient skip it.
	 */
	private transient boolean selected;

	public String getId() { return id; }
	public String getMid() { return mid; }
	public String getTitle() { return title; }
	public String getCover() { return cover; }
	public String getTime() { return time; }
	public boolean isSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected = selected; }
}
