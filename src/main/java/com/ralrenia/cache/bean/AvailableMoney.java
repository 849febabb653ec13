package com.ralrenia.cache.bean;

/** The user's money summary on the mine page. */
public class AvailableMoney {
	private String money;
	private String bet_preferential;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getBet_preferential() {
		return bet_preferential;
	}

	public void setBet_preferential(String bet_preferential) {
		this.bet_preferential = bet_preferential;
	}
}
