package com.ralrenia.cache.bean;

public class SubscribeEvent {
	public final ProductData data;

	public SubscribeEvent(ProductData data) {
		this.data = data;
	}
}
