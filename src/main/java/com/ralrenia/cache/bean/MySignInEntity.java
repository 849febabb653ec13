package com.ralrenia.cache.bean;

/** The user's sign-in state: signed today, days in a row and points. */
public class MySignInEntity {
	private int is_sign;
	private int days;
	private int points;

	public int getIs_sign() {
		return is_sign;
	}

	public void setIs_sign(int is_sign) {
		this.is_sign = is_sign;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}
}
