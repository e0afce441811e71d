/*
 * Order record filled by fastjson through the annotated setters, which map server keys to field
 * names, for example OrderNum to orderNo and StatusID to orderStatus. Price and count totals stay
 * as the strings the server sent. getOrderStatusText turns the numeric status into a localized
 * label for display.
 */
package cn.w.member.model;

import android.content.Context;

import cn.w.common.constants.OrderStatusConstants;
import cn.w.common.model.ShopcartProduct;
import cn.w.member.R;

import com.alibaba.fastjson.annotation.JSONField;

public class Order {

	private String orderNo;
	private String memberID;
	private String orderTime;
	private String totalPrice;
	private String totalNum;
	private int orderStatus;
	private ShopcartProduct shopProduct;

	@JSONField(name = "OrderNum")
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@JSONField(name = "MemberID")
	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}

	@JSONField(name = "CreateTime")
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	@JSONField(name = "Total")
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	@JSONField(name = "countTotal")
	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	@JSONField(name = "StatusID")
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * The order's product arrives under the key product and is stored as a ShopcartProduct.
	 */
	@JSONField(name = "product")
	public void setProduct(ShopcartProduct product) {
		this.shopProduct = product;
	}

	public String getMemberID() {
		return memberID;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	/**
	 * Only ORDER_UNPAY, ORDER_PAYED and ORDER_CLOSE map to string resources. Any other status
	 * yields an empty string, never null, so the result can be set on a TextView directly.
	 */
	public String getOrderStatusText(Context context) {
		
		String statusStr = "";
		if (orderStatus == OrderStatusConstants.ORDER_UNPAY) {
			statusStr = context.getString(R.string.order_wait_pay);
		} else if (orderStatus == OrderStatusConstants.ORDER_PAYED) {
			statusStr = context.getString(R.string.order_payed);
		} else if (orderStatus == OrderStatusConstants.ORDER_CLOSE) {
			statusStr = context.getString(R.string.order_close);
		}
		
		return statusStr;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getTotalNum() {
		return totalNum;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public ShopcartProduct getProduct() {
		return shopProduct;
	}
}
