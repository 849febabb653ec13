package com.ralrenia.cache.bean;

/** Game wallet and account balances. */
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
