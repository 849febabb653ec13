package com.ralrenia.cache.bean;

/** The user's money summary on the mine page. */
public class AvailableMoney {
	private String money;
	private String bet_preferential;

	public String getBet_preferential() {
		return bet_preferential;
	}
}
