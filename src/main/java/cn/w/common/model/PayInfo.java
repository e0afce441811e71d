/*
 * Response bean holding one payment info string, which Fastjson fills from the JSON key
 * "orderInfo" through the annotated setter.
 */
package cn.w.common.model;

import cn.w.common.model.base.BaseBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description : PayInfo<br/>
 */
public class PayInfo extends BaseBean{

	private String payInfo;

	public String getPayInfo() {
		return payInfo;
	}

	@JSONField(name = "orderInfo")
	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}
}
