package com.ralrenia.cache.bean;

import com.ralrenia.cache.dc.IntegralListData;

import java.util.ArrayList;

/** The points mall: the user's points and gold, and the goods that can be exchanged. */
public class IntegralPage {
	private String integral;
	private String gold;
	private ArrayList<IntegralListData> list;

	public String getIntegral() { return integral; }
	public String getGold() { return gold; }
	public ArrayList<IntegralListData> getList() { return list; }
}
