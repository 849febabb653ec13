package com.ralrenia.cache.bean;

/** An ad item of the pop-up and carousel ads. */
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
