/*
 * Generic response wrapper with a code, message and data payload; isSuccess holds only when the
 * code is exactly 200, so 0 or 201 fail.
 */
package com.ralrenia.cache.bean;

public class BaseEntity<T> {
	public static final int SUCCESS = 200;
	private int code;
	private String msg;
	private T data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}

	public boolean isSuccess() {
		return code == SUCCESS;
	}
}
