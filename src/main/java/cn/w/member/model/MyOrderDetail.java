/*
 * Order-detail reply: the BaseListBean list items, which OrderRequest parses as ShopcartProduct,
 * plus the order header, its delivery address and the amount paid, filled by fastjson from the
 * Order, Address and realPay keys.
 */
package cn.w.member.model;

import cn.w.common.model.base.BaseListBean;

import com.alibaba.fastjson.annotation.JSONField;

public class MyOrderDetail<T> extends BaseListBean<T> {
	private float realPay;
	private Order order;
	private AddressInfo addressInfo;

	@JSONField(name = "Order")
	public void setOrder(Order order) {
		this.order = order;
	}

	@JSONField(name = "Address")
	public void setAddressInfo(AddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}

	@JSONField(name = "realPay")
	public void setRealPay(float realPay) {
		this.realPay = realPay;
	}

	public float getRealPay() {
		return realPay;
	}

	public Order getOrder() {
		return order;
	}

	public AddressInfo getAddressInfo() {
		return addressInfo;
	}

}
