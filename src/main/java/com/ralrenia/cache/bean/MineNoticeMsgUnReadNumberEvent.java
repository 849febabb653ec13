package com.ralrenia.cache.bean;

/** Posted with the number of unread notices. */
public class MineNoticeMsgUnReadNumberEvent {
	private final int number;

	public MineNoticeMsgUnReadNumberEvent(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}
}
