/*
 * Holds a single flag, read through isOpen, with no way to set it in this class.
 */
package com.ralrenia.cache.bean;

public class AIConfig {
	private boolean open;

	public boolean isOpen() {
		return open;
	}
}
