/*
 * Serializable entry with title, size and url strings, carried in the bts list of Movies.
 */
package com.ralrenia.cache.bean;

public class MoviesBt implements java.io.Serializable {
	private String title;
	private String size;
	private String url;

	public String getTitle() { return title; }
	public String getSize() { return size; }
	public String getUrl() { return url; }
}
