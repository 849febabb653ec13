package com.ralrenia.cache.bean;

import java.util.List;

/** The ad sets of the app: the start-up application ads, the home pop-up ads and the home banner. */
public class AdData {
	private List<AdDataItem> app_pop;
	private List<AdDataItem> home_pop;
	private List<AdDataItem> home_banner;

	public List<AdDataItem> getApp_pop() {
		return app_pop;
	}

	public void setApp_pop(List<AdDataItem> app_pop) {
		this.app_pop = app_pop;
	}

	public List<AdDataItem> getHome_pop() {
		return home_pop;
	}

	public void setHome_pop(List<AdDataItem> home_pop) {
		this.home_pop = home_pop;
	}

	public List<AdDataItem> getHome_banner() {
		return home_banner;
	}
}
