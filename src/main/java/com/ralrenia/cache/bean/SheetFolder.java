package com.ralrenia.cache.bean;

public class SheetFolder {
	private String id;
	private String title;
	private int count;
	private transient boolean check;

	public String getId() { return id; }
	public String getTitle() { return title; }
	public int getCount() { return count; }
	public boolean isCheck() { return check; }
	public void setCheck(boolean check) { this.check = check; }
}
