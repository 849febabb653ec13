package com.ralrenia.cache.bean;

public class WithdrawConfig {
	private int max_amount;
	private int balance_amount;

	public int getMax_amount() {
		return max_amount;
	}

	public int getBalance_amount() {
		return balance_amount;
	}
}
