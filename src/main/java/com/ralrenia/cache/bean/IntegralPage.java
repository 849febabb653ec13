/*
 * Holds integral and gold strings plus an ArrayList of IntegralListData rows, all read-only.
 */
package com.ralrenia.cache.bean;

import com.ralrenia.cache.dc.IntegralListData;

import java.util.ArrayList;

public class IntegralPage {
	private String integral;
	private String gold;
	private ArrayList<IntegralListData> list;

	public String getIntegral() { return integral; }
	public String getGold() { return gold; }
	public ArrayList<IntegralListData> getList() { return list; }
}
