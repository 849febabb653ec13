package com.ralrenia.cache.bean;

public class ShortVideoHome {
	private String user_id;
	private String nick_name;
	private int video_num;
	private int fans;

	public String getNick_name() { return nick_name; }
	public int getVideo_num() { return video_num; }
	public int getFans() { return fans; }
}
