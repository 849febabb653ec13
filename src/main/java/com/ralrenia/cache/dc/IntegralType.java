package com.ralrenia.cache.dc;

public class IntegralType {
	private final String title;
	private boolean check;

	public IntegralType(String title) {
		this.title = title;
	}

	public String getTitle() { return title; }
	public boolean isCheck() { return check; }
	public void setCheck(boolean check) { this.check = check; }
}
