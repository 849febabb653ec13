package com.ralrenia.cache.dc;

public class IntegralListData {
	private String id;
	private String title;
	private int change_type;
	private String integral;
	private String gold;
	private int inventory_num;

	public String getId() { return id; }
	public String getTitle() { return title; }
	public int getChange_type() { return change_type; }
	public String getIntegral() { return integral; }
	public String getGold() { return gold; }
	public int getInventory_num() { return inventory_num; }
}
