/*
 * One ad entry; id, name, picture and url have getters, while link_type and desc are stored
 * without one.
 */
package com.ralrenia.cache.bean;

public class AdDataItem {
	private String id;
	private String name;
	private String pic;
	private String url;
	private String link_type;
	private String desc;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public String getUrl() {
		return url;
	}
}
