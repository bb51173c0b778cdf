/*
 * Holds one delivery address as strings. SubmitOrder fills it from the address-list reply with
 * fastjson, sends id as address_id and shows the other values in the edit dialog.
 */
package com.alrono.YunGJSH.bean;

public class AddressListItemInfo {
	private String id;
	private String name;
	private String phone;
	private String address;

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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
