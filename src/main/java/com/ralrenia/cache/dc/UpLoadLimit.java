package com.ralrenia.cache.dc;

/** The short-video upload limits: how many uploads a day and the largest file in MB. */
public class UpLoadLimit {
	private int max_num;
	private int max_size;

	public int getMax_num() {
		return max_num;
	}

	public int getMax_size() {
		return max_size;
	}
}
