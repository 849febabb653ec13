/*
 * Mutable download record in which taskId is a long kept beside the movie fields.
 */
package com.ralrenia.cache.bean;

public class DownloadMovie {
	public String id;
	public String url;
	public String title;
	public String picture;
	public String duration;
	public long taskId;
}
