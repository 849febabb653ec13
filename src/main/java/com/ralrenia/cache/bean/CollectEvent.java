package com.ralrenia.cache.bean;

public class CollectEvent {
	public final String id;
	public final boolean flag;

	public CollectEvent(String id, boolean flag) {
		this.id = id;
		this.flag = flag;
	}
}
