/*
 * Adds a row list to the fields inherited from BaseBean. The JSONField name on the setter makes
 * fastjson read the rows from the key "List" rather than "list".
 */
package cn.w.common.model.base;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * Common response fields plus the "List" of rows.
 */
public class BaseListBean<T> extends BaseBean {
	private ArrayList<T> list;

	/**
	 * Stays null when the response had no List key, so callers should check before iterating.
	 */
	public ArrayList<T> getList() {
		return list;
	}

	@JSONField(name = "List")
	public void setList(ArrayList<T> list) {
		this.list = list;
	}
}
