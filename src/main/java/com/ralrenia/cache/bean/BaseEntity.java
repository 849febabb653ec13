package com.ralrenia.cache.bean;

/** The server's answer envelope: code 200 is success, msg the reason otherwise, data the payload. */
public class BaseEntity<T> {
	public static final int SUCCESS = 200;
	private int code;
	private String msg;
	private T data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public boolean isSuccess() {
		return code == SUCCESS;
	}
}
