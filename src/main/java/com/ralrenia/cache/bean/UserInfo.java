package com.ralrenia.cache.bean;

import java.util.List;

public class UserInfo {
	private String user_id;
	private String account;
	private String token;
	private String nick_name;
	private String avatar;
	private int sex;
	private int is_sex;
	private int is_vip;
	private int is_super_vip;
	private String expire_time;
	private String super_vip_expire_time;
	private String re_today_view_times;
	private String phone;
	private List<AdDataItem> adv_carousel;

	public String getUser_id() {
		return user_id;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setIs_sex(int is_sex) {
		this.is_sex = is_sex;
	}

	public int getIs_vip() {
		return is_vip;
	}

	public int getIs_super_vip() {
		return is_super_vip;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public String getSuper_vip_expire_time() {
		return super_vip_expire_time;
	}

	public String getRe_today_view_times() {
		return re_today_view_times;
	}

	public void setRe_today_view_times(String re_today_view_times) {
		this.re_today_view_times = re_today_view_times;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public List<AdDataItem> getAdv_carousel() {
		return adv_carousel;
	}
}
