/*
 * Generic paged list wrapper that exposes the item list and a total count.
 */
package com.ralrenia.cache.bean;

import java.util.ArrayList;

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
