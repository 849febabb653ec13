package com.ralrenia.cache.bean;

/** Posted by the product list when a product's subscribe state changed. */
public class SubscribeEvent {
	public final ProductData data;

	public SubscribeEvent(ProductData data) {
		this.data = data;
	}
}
