/*
 * Version check result in which is_new and is_force are integer flags, alongside the version name,
 * content text and url.
 */
package com.ralrenia.cache.bean;

public class AppVersion {
	private int is_new;
	private String version_name;
	private String version_code;
	private String content;
	private String url;
	private int is_force;

	public int getIs_new() {
		return is_new;
	}

	public String getVersion_name() {
		return version_name;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}

	public int getIs_force() {
		return is_force;
	}
}
