/*
 * Immutable event carrying a single id, set once in the constructor.
 */
package com.ralrenia.cache.bean;

public class CollectEvent {
	public final String id;

	public CollectEvent(String id) {
		this.id = id;
	}
}
