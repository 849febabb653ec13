/*
 * Immutable event carrying one unread message count, set in the constructor.
 */
package com.ralrenia.cache.bean;

public class MineNoticeMsgUnReadNumberEvent {
	private final int number;

	public MineNoticeMsgUnReadNumberEvent(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}
}
