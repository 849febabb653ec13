package com.ralrenia.cache.dc;

/** The short-video upload limits. */
public class UpLoadLimit {
	private int max_num;
	private int max_size;
}
