package com.ralrenia.cache.bean;

public class VideoReplyEvent {
	public final String id;
	public final int count;

	public VideoReplyEvent(String id, int count) {
		this.id = id;
		this.count = count;
	}
}
