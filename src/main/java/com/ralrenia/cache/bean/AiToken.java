/*
 * Pairs an AI token string with an integer points balance.
 */
package com.ralrenia.cache.bean;

public class AiToken {
	private String token;
	private int points;

	public String getToken() {
		return token;
	}

	public int getPoints() {
		return points;
	}
}
