package com.ralrenia.cache.bean;

import java.util.ArrayList;

/** One page of a list answer: the items, the total count and the page number. */
public class ListEntity<T> {
	private ArrayList<T> list;
	private int total;
	private int page;

	public ArrayList<T> getList() {
		return list;
	}

	public void setList(ArrayList<T> list) {
		this.list = list;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
