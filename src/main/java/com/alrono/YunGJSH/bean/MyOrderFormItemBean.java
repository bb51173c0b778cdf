/*
 * Holds one purchase order as fastjson binds it in Launch.showList. The underscored field and
 * accessor names mirror the reply's keys, and every value, money included, stays a string.
 */
package com.alrono.YunGJSH.bean;

public class MyOrderFormItemBean {
	/**
	 * id and did are the values a tap passes to ServeEvaluation.
	 */
	private String id;
	private String did;
	private String distribute_name;
	private String distribute_image;
	private String service_id;
	/**
	 * Kept as raw text; the order-state labels saved from the session are handed to
	 * IndentListAdapter next to these beans.
	 */
	private String state;
	private String create_time;
	private String reply_time;
	/**
	 * money and final_money are kept as text and are never parsed here.
	 */
	private String money;
	private String final_money;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public String getDistribute_name() {
		return distribute_name;
	}

	public void setDistribute_name(String distribute_name) {
		this.distribute_name = distribute_name;
	}

	public String getDistribute_image() {
		return distribute_image;
	}

	public void setDistribute_image(String distribute_image) {
		this.distribute_image = distribute_image;
	}

	public String getService_id() {
		return service_id;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getReply_time() {
		return reply_time;
	}

	public void setReply_time(String reply_time) {
		this.reply_time = reply_time;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getFinal_money() {
		return final_money;
	}

	public void setFinal_money(String final_money) {
		this.final_money = final_money;
	}
}
