package com.ralrenia.cache.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class StarDetailData implements Serializable {
	private String id;
	private String name;
	private String avatar;
	private String nation;
	private String gender;
	private String birthday;
	private String height;
	private String cup;
	private String intro;
	private int movie_num;
	private Integer follow_num;
	private int is_subscrib;
	private ArrayList<String> images;
	private ArrayList<Advertisment> ads;
	private ArrayList<Movies> top_movies;

	public String getId() { return id; }
	public String getName() { return name; }
	public String getAvatar() { return avatar; }
	public String getNation() { return nation; }
	public String getGender() { return gender; }
	public String getBirthday() { return birthday; }
	public String getHeight() { return height; }
	public String getCup() { return cup; }
	public String getIntro() { return intro; }
	public int getMovie_num() { return movie_num; }
	public Integer getFollow_num() { return follow_num; }
	public void setFollow_num(Integer follow_num) { this.follow_num = follow_num; }
	public int is_subscrib() { return is_subscrib; }
	public void set_subscrib(int is_subscrib) { this.is_subscrib = is_subscrib; }
	public ArrayList<String> getImages() { return images; }
	public ArrayList<Advertisment> getAds() { return ads; }
	public ArrayList<Movies> getTop_movies() { return top_movies; }
}
