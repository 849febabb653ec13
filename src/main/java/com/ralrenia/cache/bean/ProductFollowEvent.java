/*
 * Immutable event with a product id, an integer state and a source string.
 */
package com.ralrenia.cache.bean;

public class ProductFollowEvent {
	public final String id;
	public final int state;
	public final String source;

	public ProductFollowEvent(String id, int state, String source) {
		this.id = id;
		this.state = state;
		this.source = source;
	}
}
