/*
 * Holds login preference keys, auth message codes 1 to 4, and process-wide static state for the
 * current member and a chosen delivery address.
 */
package cn.w.common.constants;

import cn.w.common.model.DeliveryAdd;
import cn.w.common.model.Member;

public class MemberConstant {
	public static final int MSG_AUTH_COMPLETE = 1;
	public static final int MSG_AUTH_ERROR = 2;
	public static final int MSG_AUTH_CANCEL = 3;
	public static final int MSG_AUTH_LOGIN = 4;

	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	public static final String LOGIN_REMEMBER = "login_remember";
	public static final String LOGIN_PLAT = "login_plat";
	public static final String LOGIN_MY_PLAT_VALUE = "login_my_plat";

	public static final String MEMBER_ID = "memberId";

	/**
	 * Null until assigned elsewhere, so every reader must handle a missing member.
	 */
	public static Member mMember = null;
	public static DeliveryAdd mDeliveryAdd = null;

	/**
	 * Returns an empty string when mMember is null; otherwise whatever getMemberID gives.
	 */
	public static String getMemberNo()
	{
		String memberNo = "";
		if (mMember != null)
			memberNo = mMember.getMemberID();
		return memberNo;
	}

}
