/*
 * Serializable ad record with id, title, picture and url getters, so it can go through Java
 * serialization.
 */
package com.ralrenia.cache.bean;

public class Advertisment implements java.io.Serializable {
	private String id;
	private String title;
	private String pic;
	private String url;
	private String link_type;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPic() {
		return pic;
	}

	public String getUrl() {
		return url;
	}
}
