/*
 * Holds two strings; only bet_preferential has a getter.
 */
package com.ralrenia.cache.bean;

public class AvailableMoney {
	private String money;
	private String bet_preferential;

	public String getBet_preferential() {
		return bet_preferential;
	}
}
