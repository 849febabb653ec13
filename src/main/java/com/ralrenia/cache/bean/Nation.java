/*
 * Selectable nation option; check is mutable so a list can mark chosen entries.
 */
package com.ralrenia.cache.bean;

public class Nation {
	private String id;
	private String title;
	private boolean check;

	public String getId() { return id; }
	public String getTitle() { return title; }
	public boolean isCheck() { return check; }
	public void setCheck(boolean check) { this.check = check; }
}
