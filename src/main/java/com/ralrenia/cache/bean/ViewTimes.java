package com.ralrenia.cache.bean;

public class ViewTimes {
	private Integer view_times;

	public Integer getView_times() {
		return view_times;
	}
}
