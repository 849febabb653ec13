/*
 * Groups ad entries into three lists by slot (app pop-up, home pop-up and home banner), any of
 * which may be null.
 */
package com.ralrenia.cache.bean;

import java.util.List;

public class AdData {
	private List<AdDataItem> app_pop;
	private List<AdDataItem> home_pop;
	private List<AdDataItem> home_banner;

	public List<AdDataItem> getApp_pop() {
		return app_pop;
	}

	public List<AdDataItem> getHome_pop() {
		return home_pop;
	}

	public List<AdDataItem> getHome_banner() {
		return home_banner;
	}
}
