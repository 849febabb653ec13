/*
 * Movie record with text fields, integer price, is_buy, is_like and up_num values, and lists of
 * VideoTag and MoviesBt entries. It is Serializable; writing it that way needs every non-null list
 * and its elements to be serializable too, which MoviesBt is.
 */
package com.ralrenia.cache.bean;

import java.io.Serializable;
import java.util.List;

public class Movies implements Serializable {
	private String id;
	private String title;
	private String cover;
	private String duration;
	private String play_url;
	/**
	 * LikeMovieAdapter treats a null or empty preview as none and opens the detail page instead.
	 */
	private String preview;
	private String intro;
	private String product_id;
	private String product_title;
	private int price;
	private int is_buy;
	private int is_like;
	private int up_num;
	private List<VideoTag> tags;
	private List<MoviesBt> bts;

	public String getId() { return id; }
	public String getTitle() { return title; }
	public String getCover() { return cover; }
	public String getDuration() { return duration; }
	public String getPlay_url() { return play_url; }
	public String getPreview() { return preview; }
	public String getIntro() { return intro; }
	public String getProduct_id() { return product_id; }
	public String getProduct_title() { return product_title; }
	public int getPrice() { return price; }
	public int getIs_buy() { return is_buy; }
	public int getIs_like() { return is_like; }
	public int getUp_num() { return up_num; }
	public List<VideoTag> getTags() { return tags; }
	public List<MoviesBt> getBts() { return bts; }
}
