package com.ralrenia.cache.bean;

public class UserBindBankCardEntity {
	private String id;
	private String bank_no;
	private String bank_name;

	public String getId() {
		return id;
	}

	public String getBank_no() {
		return bank_no;
	}

	public String getBank_name() {
		return bank_name;
	}
}
