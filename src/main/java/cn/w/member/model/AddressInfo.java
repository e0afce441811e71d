/*
 * Holds a delivery address read from JSON. The JSONField names sit on the setters, so fastjson
 * fills recipient, phone and address from the keys UserName, Phone and Address.
 */
package cn.w.member.model;

import com.alibaba.fastjson.annotation.JSONField;

public class AddressInfo {
	private String recipient;
	private String phone;
	private String address;

	@JSONField(name = "UserName")
	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	@JSONField(name = "Phone")
	public void setPhone(String phone) {
		this.phone = phone;
	}

	@JSONField(name = "Address")
	public void setAddress(String address) {
		this.address = address;
	}

	public String getRecipient() {
		return recipient;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public String getAddress() {
		return address;
	}
}
