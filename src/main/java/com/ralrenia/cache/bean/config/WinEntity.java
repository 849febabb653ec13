package com.ralrenia.cache.bean.config;

import java.util.List;

public class WinEntity {
	private int max_money;
	private int min_money;
	private List<String> games;
	private String url_type;
	private String url;

	public int getMax_money() {
		return max_money;
	}

	public int getMin_money() {
		return min_money;
	}

	public List<String> getGames() {
		return games;
	}

	public String getUrl_type() {
		return url_type;
	}

	public String getUrl() {
		return url;
	}
}
