/*
 * Holds a title and content; only content has a getter.
 */
package com.ralrenia.cache.bean;

public class HtmlEntiy {
	private String title;
	private String content;

	public String getContent() { return content; }
}
