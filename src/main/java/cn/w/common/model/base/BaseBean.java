/*
 * Holds the status part of a server reply. fastjson maps ResultID, Des, index and totalPage onto
 * code, msg, index and totalPage through the annotated setters, and isSuccess compares code with
 * SUCCESS.
 */
package cn.w.common.model.base;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseBean {
	public static int SUCCESS = 1;
	public static int FAILURE = 0;
	private int code;
	/**
	 * Starts as an empty string, so getMsg does not return null when the reply has no Des.
	 */
	private String msg = "";
	private int index;
	private int totalPage;

	@JSONField(name = "ResultID")
	public void setCode(int code) {
		this.code = code;
	}

	@JSONField(name = "Des")
	public void setMsg(String msg) {
		this.msg = msg;
	}

	@JSONField(name = "index")
	public void setIndex(int index) {
		this.index = index;
	}

	@JSONField(name = "totalPage")
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public int getIndex() {
		return index;
	}

	public int getTotalPage() {
		return totalPage;
	}

	/**
	 * Any other ResultID, including a missing one left at 0, counts as failure.
	 */
	public boolean isSuccess() {
		return code == SUCCESS;
	}

}
