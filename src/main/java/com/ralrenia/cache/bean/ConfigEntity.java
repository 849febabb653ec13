package com.ralrenia.cache.bean;

import com.ralrenia.cache.bean.config.WinEntity;

import java.util.List;

/** The app's global config: home placards, service contact, winner ticker. */
public class ConfigEntity {
	private List<SystemPlacard> msgHomeList;
	private String payqq;
	private WinEntity wintick;

	public List<SystemPlacard> getMsgHomeList() {
		return msgHomeList;
	}

	public void setMsgHomeList(List<SystemPlacard> msgHomeList) {
		this.msgHomeList = msgHomeList;
	}

	public String getPayqq() {
		return payqq;
	}

	public void setPayqq(String payqq) {
		this.payqq = payqq;
	}

	public WinEntity getWintick() {
		return wintick;
	}

	public void setWintick(WinEntity wintick) {
		this.wintick = wintick;
	}
}
