/*
 * AI feature settings: a points balance, integer per-feature prices, a VIP price kept as a string,
 * VIP and gift flags, and a notice text, all read-only.
 */
package com.ralrenia.cache.bean;

public class OpenAIConfigBean {
	private int points;
	private int face_price;
	private int undress_price;
	private int imagine_price;
	private String ai_vip_price;
	private boolean ai_vip;
	private boolean gift;
	private String notice;

	public int getPoints() {
		return points;
	}

	public int getFace_price() {
		return face_price;
	}

	public int getUndress_price() {
		return undress_price;
	}

	public int getImagine_price() {
		return imagine_price;
	}

	public String getAi_vip_price() {
		return ai_vip_price;
	}

	public boolean getAi_vip() {
		return ai_vip;
	}

	public boolean getGift() {
		return gift;
	}

	public String getNotice() {
		return notice;
	}
}
