package com.ralrenia.cache.bean;

/** A downloaded movie as DownloadMovieDao keeps it. */
public class DownloadMovie {
	public String id;
	public String url;
	public String title;
	public String picture;
	public String duration;
	public long taskId;
}
