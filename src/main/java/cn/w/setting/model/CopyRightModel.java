package cn.w.setting.model;

import cn.w.common.model.base.BaseBean;

import com.alibaba.fastjson.annotation.JSONField;

public class CopyRightModel extends BaseBean{
	private String copyright;
	
	public String getCopyright() {
		return copyright;
	}
	
	@JSONField(name = "")
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

}
