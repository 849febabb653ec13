package com.ralrenia.cache.bean;

/** Posted when an area (nation) is picked in AreaSelectDialog: the nation id. */
public class CollectEvent {
	public final String id;
	public final boolean flag;

	public CollectEvent(String id, boolean flag) {
		this.id = id;
		this.flag = flag;
	}
}
