/*
 * Posts one action log entry to the server, made of the action type plus app and device details.
 * The request is sent asynchronously through the shared HttpUtils instance, and the result is only
 * printed to the log. For action type "2", the app's own process is killed once the request
 * finishes, whether it succeeds or fails.
 */
package cn.w.common.utils;

import android.content.Context;
import android.os.Build;

import cn.w.common.R;
import cn.w.common.constants.HttpConstant;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class SysLogUtils {

	/**
	 * 记录日志
	 * 
	 */
	public static void sysLog(final Context context,final String actionType) {
		// 应用ID
		String appId = HttpConstant.APP_ID;
		// 应用名称
		String appName = context.getString(R.string.app_name);
		// 手机品牌
		String band = Build.BRAND;
		// 设备ID
		String deviceId = DeviceHelp.getDeviceId(context);
		// Sent as a fixed value with every entry, whatever the device.
		String phoneType="1";
		String version = DeviceHelp.getVersionName(context);
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("action", actionType);
		paramsMap.put("phoneType", phoneType);
		paramsMap.put("deviceId", deviceId);
		paramsMap.put("appName", appName);
		paramsMap.put("appId", appId);
		paramsMap.put("band", band);
		paramsMap.put("version", version);

		// The same map feeds a POST request, and the send call below uses the same method, so the
		// two must be changed together.
		RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
		HttpUtils http = HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, HttpConstant.SERVER_URL + HttpConstant.SYS_ACTIVITY_LOG, params,
				new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String message) {
				PrintLog.i("sysLog", message);

				// The kill sits in both callbacks rather than after send(), so the process ends
				// only after the request has completed or failed; killing it earlier could drop
				// the log entry.
				if(actionType.equals("2")){
					android.os.Process.killProcess(android.os.Process.myPid()); 
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
				String result = resultInfo.result;
				PrintLog.i("sysLog", result);

				if(actionType.equals("2")){
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}
		});
	}

}
