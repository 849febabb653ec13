package com.ralrenia.cache.bean;

/** The AI feature config: whether the AI entry is open. */
public class AIConfig {
	private boolean open;

	public boolean isOpen() {
		return open;
	}
}
