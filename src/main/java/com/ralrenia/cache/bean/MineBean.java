/*
 * Menu entry for the mine page with a nullable Integer type, title, icon resource id, path and
 * login flag, all fixed at construction.
 */
package com.ralrenia.cache.bean;

public class MineBean {
	/**
	 * Nullable; MineAdapter checks for null before comparing it with 1.
	 */
	private Integer type;
	private String title;
	private int icon;
	private String path;
	private boolean needLogin;

	public MineBean(Integer type, String title, int icon, String path, boolean needLogin) {
		this.type = type;
		this.title = title;
		this.icon = icon;
		this.path = path;
		this.needLogin = needLogin;
	}

	public Integer getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public String getPath() {
		return path;
	}

	public boolean isNeedLogin() {
		return needLogin;
	}
}
