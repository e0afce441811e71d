/*
 * Turns a ShareSDK platform's authorization and user-info request into Handler messages.
 * paltformLogin first installs a listener on the platform and only then starts the request, so
 * every outcome reaches the handler. Each callback maps to one message code, which is delivered on
 * the handler's own thread. paltformlogout drops the platform's stored account.
 */
package cn.w.member.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.w.common.constants.MemberConstant;

import java.util.HashMap;

/**
 * 第三方平台登录：授权结果以 Handler 消息通知调用者（1 成功，2 失败，3 取消）。
 */
public class LoginPlatform {

	/**
	 * 授权并获取用户资料；成功时消息数据里带平台名（"login_plat"）。
	 */
	public static void paltformLogin(Platform plat, final Handler handler) {
		// Replaces any listener already set on this platform, so only the latest caller's handler
		// is told the result.
		plat.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				Message msg = handler.obtainMessage(MemberConstant.MSG_AUTH_COMPLETE);
				Bundle data = new Bundle();
				data.putString(MemberConstant.LOGIN_PLAT, platform.getName());
				msg.setData(data);
				handler.sendMessage(msg);
			}

			@Override
			public void onError(Platform platform, int action, Throwable t) {
				handler.sendEmptyMessage(MemberConstant.MSG_AUTH_ERROR);
			}

			@Override
			public void onCancel(Platform platform, int action) {
				handler.sendEmptyMessage(MemberConstant.MSG_AUTH_CANCEL);
			}
		});
		plat.showUser(null);
	}

	/**
	 * 立即解除平台授权。
	 */
	public static void paltformlogout(Platform plat) {
		plat.removeAccount();
	}
}
