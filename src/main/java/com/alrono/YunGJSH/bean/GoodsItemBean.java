/*
 * Plain holder for one goods entry. Price and sku stay strings, so any arithmetic needs parsing
 * first, and image is an array, unlike the single image string in ShopInfoBean.
 */
package com.alrono.YunGJSH.bean;

public class GoodsItemBean {
	private String id;
	private String name;
	private String price;
	private String sku;
	private String[] image;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String[] getImage() {
		return image;
	}

	public void setImage(String[] image) {
		this.image = image;
	}
}
