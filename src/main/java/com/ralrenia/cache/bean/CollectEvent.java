package com.ralrenia.cache.bean;

/** Posted when an area is picked in AreaSelectDialog. */
public class CollectEvent {
	public final String id;
	public final boolean flag;

	public CollectEvent(String id, boolean flag) {
		this.id = id;
		this.flag = flag;
	}
}
