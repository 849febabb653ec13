package com.ralrenia.cache.bean;

import com.ralrenia.cache.dc.IntegralListData;

import java.util.ArrayList;

/** The points mall: points, gold and goods. */
public class IntegralPage {
	private String integral;
	private String gold;
	private ArrayList<IntegralListData> list;

	public String getIntegral() { return integral; }
	public String getGold() { return gold; }
	public ArrayList<IntegralListData> getList() { return list; }
}
