/*
 * Payment response; only url is exposed, while order_no is stored without a getter.
 */
package com.ralrenia.cache.bean;

public class PayResult {
	private String order_no;
	private String url;

	public String getUrl() {
		return url;
	}
}
