/*
 * Product record with text details and counts kept as strings, except subscribs and is_subscrib,
 * which are integers with setters. ProductAdapter treats any non-zero is_subscrib as subscribed,
 * so both values can be updated locally after a follow change.
 */
package com.ralrenia.cache.bean;

public class ProductData {
	private String id;
	private String title;
	private String icon;
	private String image;
	private String intro;
	private String nation;
	private String plays;
	private String videos;
	private int subscribs;
	private int is_subscrib;

	public String getId() { return id; }
	public String getTitle() { return title; }
	public String getIcon() { return icon; }
	public String getImage() { return image; }
	public String getIntro() { return intro; }
	public String getNation() { return nation; }
	public String getPlays() { return plays; }
	public String getVideos() { return videos; }
	public int getSubscribs() { return subscribs; }
	public void setSubscribs(int subscribs) { this.subscribs = subscribs; }
	public int getIs_subscrib() { return is_subscrib; }
	public void setIs_subscrib(int is_subscrib) { this.is_subscrib = is_subscrib; }
}
