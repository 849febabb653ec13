package com.ralrenia.cache.bean;

/** One BT resource row of a movie: a title, its size and the magnet link. */
public class MoviesBt implements java.io.Serializable {
	private String title;
	private String size;
	private String url;

	public String getTitle() { return title; }
	public String getSize() { return size; }
	public String getUrl() { return url; }
}
