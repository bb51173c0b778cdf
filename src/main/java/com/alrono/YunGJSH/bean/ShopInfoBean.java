/*
 * Plain holder of a shop profile, with every value kept as a string, including the times, phone
 * and number.
 */
package com.alrono.YunGJSH.bean;

public class ShopInfoBean {
	private String name;
	/**
	 * The underscored names give getOpen_time and getClose_time accessors, so binding by property
	 * name reads the keys open_time and close_time as written.
	 */
	private String open_time;
	private String close_time;
	private String address;
	private String tel;
	private String intro;
	private String number;
	/**
	 * A single string, unlike the image arrays in Comment and GoodsItemBean.
	 */
	private String image;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOpen_time() {
		return open_time;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public String getClose_time() {
		return close_time;
	}

	public void setClose_time(String close_time) {
		this.close_time = close_time;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
