package com.ralrenia.cache.bean;

/** A notice's detail: its HTML content. */
public class HtmlEntiy {
	private String title;
	private String content;

	public String getContent() { return content; }
}
