package com.ralrenia.cache.bean;

public class ShareInfo {
	private String code;
	private String share_url;
	private String share_text;
	private int invite_num;

	public String getCode() { return code; }
	public String getShare_url() { return share_url; }
	public String getShare_text() { return share_text; }
	public int getInvite_num() { return invite_num; }
}
