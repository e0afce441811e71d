/*
 * Gates an action behind login using one static pending callback. Callers store a LoginIncepter
 * with a setter, then call doActionWhitLoginIntercept. With no member logged in, it opens the app
 * package's ContentActivity to show the login fragment. With a member logged in, it runs the
 * stored callback and clears it.
 */
package cn.w.common.iface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.w.common.R;
import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.MemberConstant;
import cn.w.common.utils.DeviceHelp;

public class LoginListener {

	private  static LoginIncepter login;

	public static void setLoginInter(LoginIncepter incepter) {
		login = incepter;
	}
    public static void setLoginInterAndLogin(Context context, LoginIncepter incepter) {
        login = incepter;
        doActionWhitLoginIntercept(context);
    }
    public static void doActionWhitLoginIntercept(Context context) {
		// When not logged in, the stored callback is kept, so a later call made after login can
		// still run it.
		if (MemberConstant.mMember == null) {
			//没登录
	        String classPath = DeviceHelp.getPackage(context) + ".activity.ContentActivity";
	        Class<?> clazz;
			try {
				clazz = Class.forName(classPath);
				Intent intent = new Intent(context, clazz);
				Bundle bundle = new Bundle();
				bundle.putString("classPath", "cn.w.member.activity.LoginFragment");
				bundle.putString("titleName", context.getString(R.string.login));
				bundle.putString(CommonConstants.FROM_KEY, CommonConstants.CONFIRM_ORDER_TO_LOGIN);
				intent.putExtra("bundle", bundle);
				context.startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			// 已登录
			if(login != null) {
				login.toLoginCallback();
			}
			// Cleared after each logged-in pass, so a stored callback runs at most once.
			login = null;
		}
	}
}
