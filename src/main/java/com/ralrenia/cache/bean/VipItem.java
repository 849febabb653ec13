package com.ralrenia.cache.bean;

public class VipItem extends RechargeItem {
	private int type;

	public int getType() {
		return type;
	}
}
