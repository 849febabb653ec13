/*
 * Comment record whose reply count, like count and is_up flag can be changed locally after
 * loading, while the other fields are read-only.
 */
package com.ralrenia.cache.bean;

public class MoviesComment {
	private String id;
	private String avatar;
	private String nick_name;
	private String create_time;
	private String content;
	private int replys_num;
	private int up_num;
	private int sex;
	private int is_up;

	/**
	 * Builds a locally created comment with the given content and the time "刚刚"; id, avatar and
	 * name stay null and the counters start at 0.
	 */
	public MoviesComment(String content) {
		this.content = content;
		this.create_time = "刚刚";
	}

	public String getId() { return id; }
	public String getAvatar() { return avatar; }
	public String getNick_name() { return nick_name; }
	public String getCreate_time() { return create_time; }
	public String getContent() { return content; }
	public int getReplys_num() { return replys_num; }
	public void setReplys_num(int replys_num) { this.replys_num = replys_num; }
	public int getUp_num() { return up_num; }
	public void setUp_num(int up_num) { this.up_num = up_num; }
	public int getSex() { return sex; }
	public int getIs_up() { return is_up; }
	public void setIs_up(int is_up) { this.is_up = is_up; }
}
