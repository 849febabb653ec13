/*
 * Configuration payload holding a list of SystemPlacard notices, a payqq string and a WinEntity,
 * each read-only.
 */
package com.ralrenia.cache.bean;

import com.ralrenia.cache.bean.config.WinEntity;

import java.util.List;

public class ConfigEntity {
	private List<SystemPlacard> msgHomeList;
	private String payqq;
	private WinEntity wintick;

	public List<SystemPlacard> getMsgHomeList() {
		return msgHomeList;
	}

	public String getPayqq() {
		return payqq;
	}

	public WinEntity getWintick() {
		return wintick;
	}
}
