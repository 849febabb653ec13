package com.ralrenia.cache.bean;

/** A menu row of the mine and AI-place pages: its kind, title, icon and the route or URL it opens. */
public class MineBean {
	private Integer type;
	private String title;
	private int icon;
	private String path;
	private boolean needLogin;

	public MineBean() {
	}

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

	public void setType(Integer type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isNeedLogin() {
		return needLogin;
	}

	public void setNeedLogin(boolean needLogin) {
		this.needLogin = needLogin;
	}
}
