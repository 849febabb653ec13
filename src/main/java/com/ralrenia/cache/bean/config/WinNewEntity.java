package com.ralrenia.cache.bean.config;

public class WinNewEntity {
	private final String phone;
	private final String money;
	private final String game;
	private final String url_type;
	private final String url;

	public WinNewEntity(String phone, String money, String game, String url_type, String url) {
		this.phone = phone;
		this.money = money;
		this.game = game;
		this.url_type = url_type;
		this.url = url;
	}
}
