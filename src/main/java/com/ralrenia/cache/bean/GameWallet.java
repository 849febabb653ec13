/*
 * Wallet snapshot with balance, gold and game balance, each kept as a string rather than a number.
 */
package com.ralrenia.cache.bean;

public class GameWallet {
	private String balance;
	private String gold;
	private String game_balance;

	public String getBalance() {
		return balance;
	}

	public String getGold() {
		return gold;
	}

	public String getGame_balance() {
		return game_balance;
	}
}
