/*
 * Named group of GameItem entries with an integer position value.
 */
package com.ralrenia.cache.bean;

public class GamesBean {
	private String name;
	private int position;
	private java.util.List<GameItem> games;

	public String getName() {
		return name;
	}

	public int getPosition() {
		return position;
	}

	public java.util.List<GameItem> getGames() {
		return games;
	}
}
