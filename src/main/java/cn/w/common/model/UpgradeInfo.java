package cn.w.common.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description : UpgradeInfo<br/>
 */
public class UpgradeInfo {
	
	/** The type. */
	private int type;// 0:建议升级,其他:强制升级
	/** The status. */
	private int status;// 是否升级,1:有升级
	/** The message. */
	private String message;
	/** The app url. */
	private String appUrl;

	/**
	 * Sets the type.
	 *
	 * @param type the new type
	 */
	@JSONField(name = "type")
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * Sets the status.
	 *
	 * @param status the new status
	 */
	@JSONField(name = "ResultID")
	public void setStatus(int status) {
		// status is filled from the JSON key ResultID.
		this.status = status;
	}

	/**
	 * Gets the message.
	 *
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the message.
	 *
	 * @param message the new message
	 */
	@JSONField(name = "Des")
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Gets the app url.
	 *
	 * @return the app url
	 */
	public String getAppUrl() {
		return appUrl;
	}

	/**
	 * Sets the app url.
	 *
	 * @param appUrl the new app url
	 */
	@JSONField(name = "Address")
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	
	/**
	 * Checks if is upgrade.
	 *
	 * @return true, if is upgrade
	 */
	public boolean isUpgrade() {
		// Only 1 means an upgrade exists; 0, a missing key or any other value means none.
		return status == 1;
	}
	
	/**
	 * Gets the upgrade type.
	 *
	 * @return the upgrade type
	 */
	public String getUpgradeType() {
		// Only type 0 is optional; every other value, such as 2 or -1, means forced.
		return type == 0 ? "建议升级" : "强制升级";
	}
	
	/**
	 * Gets the cancel str.
	 *
	 * @return the cancel str
	 */
	public String getCancelStr() {
		// A forced upgrade offers exit instead of cancel, using the same type test as
		// getUpgradeType.
		return type == 0 ? "取消" : "退出";
	}

}
