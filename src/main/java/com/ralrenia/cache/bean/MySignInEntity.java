/*
 * Sign-in state with the is_sign flag and day count exposed; points is stored without a getter.
 */
package com.ralrenia.cache.bean;

public class MySignInEntity {
	private int is_sign;
	private int days;
	private int points;

	public int getIs_sign() {
		return is_sign;
	}

	public int getDays() {
		return days;
	}
}
