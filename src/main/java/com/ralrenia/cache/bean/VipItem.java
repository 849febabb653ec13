package com.ralrenia.cache.bean;

/** A VIP package: a recharge package with its VIP type. */
public class VipItem extends RechargeItem {
	private int type;

	public int getType() {
		return type;
	}
}
