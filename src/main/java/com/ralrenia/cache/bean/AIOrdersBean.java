/*
 * Describes an AI order with its number, integer status, title, result video and picture, and a
 * list of image strings, all exposed read-only through getters.
 */
package com.ralrenia.cache.bean;

public class AIOrdersBean {
	private String orderNo;
	private int status;
	private String title;
	private String successVideo;
	private String successPicture;
	private java.util.List<String> images;

	public String getOrderNo() {
		return orderNo;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getSuccessVideo() {
		return successVideo;
	}

	public String getSuccessPicture() {
		return successPicture;
	}

	public java.util.List<String> getImages() {
		return images;
	}
}
