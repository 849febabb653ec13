package com.ralrenia.cache.bean;

/** A search history keyword. */
public class KeyWords {
	private String keywords;

	public String getKeywords() { return keywords; }
}
