package com.ralrenia.cache.bean;

import java.util.ArrayList;

/** One page of a list answer. */
public class ListEntity<T> {
	private ArrayList<T> list;
	private int total;
	private int page;

	public ArrayList<T> getList() {
		return list;
	}

	public int getTotal() {
		return total;
	}
}
