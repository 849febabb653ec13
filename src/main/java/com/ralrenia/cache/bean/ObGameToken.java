package com.ralrenia.cache.bean;

/** The game tab's entry: where its url opens (link_type, link_source). */
public class ObGameToken {
	private String link_type;
	private int link_source;
	private String url;
	private String token;

	public String getLink_type() {
		return link_type;
	}

	public void setLink_type(String link_type) {
		this.link_type = link_type;
	}

	public int getLink_source() {
		return link_source;
	}

	public void setLink_source(int link_source) {
		this.link_source = link_source;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
