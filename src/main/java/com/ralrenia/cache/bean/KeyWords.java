/*
 * Wraps one keyword string, which KeywordsTagAdapter shows as a tag.
 */
package com.ralrenia.cache.bean;

public class KeyWords {
	private String keywords;

	public String getKeywords() { return keywords; }
}
