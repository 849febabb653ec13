package com.ralrenia.cache.dc;

public class UpLoadLimit {
	private int max_num;
	private int max_size;
}
