/*
 * Game link data in which the link type string, integer link source and url are exposed, while
 * token is stored without a getter.
 */
package com.ralrenia.cache.bean;

public class ObGameToken {
	private String link_type;
	private int link_source;
	private String url;
	private String token;

	public String getLink_type() {
		return link_type;
	}

	public int getLink_source() {
		return link_source;
	}

	public String getUrl() {
		return url;
	}
}
