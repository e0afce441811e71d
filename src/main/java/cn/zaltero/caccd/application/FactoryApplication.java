/*
 * On process start, sets up the sharing and push SDKs with push debug output off, stores itself
 * for the static accessor, and points the shared SD card paths at a folder on external storage.
 */
package cn.zaltero.caccd.application;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.SdCardUtils;

public class FactoryApplication extends Application {
	private static FactoryApplication mApplication = null;

	@Override
	public void onCreate() {
		super.onCreate();
		// 初始化分享和推送
		ShareSDK.initSDK(this);
		JPushInterface.setDebugMode(false); 
        JPushInterface.init(this); 
		PrintLog.i("application", "oncreate");
		mApplication = this;

		// Set the base path first, because the image cache path below is built from it.
		SdCardUtils.SD_CARD_PATH = SdCardUtils.getSDPath() + "/w_factory/";
		SdCardUtils.DISK_CACHE_PATH = SdCardUtils.SD_CARD_PATH + "image/";
	

	}

	/**
	 * Returns null until onCreate has stored the instance.
	 */
	public synchronized static FactoryApplication getInstance() {
		return mApplication;
	}

}
