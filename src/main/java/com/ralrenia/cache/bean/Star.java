package com.ralrenia.cache.bean;

public class Star {
	private String id;
	private String name;
	private String avatar;
	private int movie_num;
	private int follow_num;

	public String getId() { return id; }
	public String getName() { return name; }
	public String getAvatar() { return avatar; }
	public int getMovie_num() { return movie_num; }
	public int getFollow_num() { return follow_num; }
}
