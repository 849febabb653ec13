package com.ralrenia.cache.bean;

/** Posted with the number of unread notices; MainActivity shows the mine tab's dot. */
public class MineNoticeMsgUnReadNumberEvent {
	private final int number;

	public MineNoticeMsgUnReadNumberEvent(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}
}
