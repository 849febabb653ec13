package com.ralrenia.cache.bean;

/** Posted when a product's subscribe state changed in the list. */
public class SubscribeEvent {
	public final ProductData data;

	public SubscribeEvent(ProductData data) {
		this.data = data;
	}
}
