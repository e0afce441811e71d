/*
 * Receives share results from the sharing SDK and logs each outcome; for Sina Weibo and Tencent
 * Weibo it also shows a long toast for success or failure.
 */
package cn.zaltero.caccd.onekeyshare;

import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.ToastUtils;
import cn.zaltero.caccd.application.FactoryApplication;

import java.util.HashMap;

public class OneKeyShareCallback implements PlatformActionListener {

	private String TAG = "OneKeyShare";
	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		PrintLog.i(TAG, "onComplete");
		if (plat.getName().equals(SinaWeibo.NAME) || plat.getName().equals(TencentWeibo.NAME)) {
			// The callback may arrive on a thread with no looper; preparing one lets the toast be
			// shown there, and loop() then blocks this thread.
			Looper.prepare();
			ToastUtils.showLong(FactoryApplication.getInstance(), "分享成功");
			Looper.loop();
		}
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		// The stack trace is printed for every platform, before the Weibo check.
		t.printStackTrace();
		if (plat.getName().equals(SinaWeibo.NAME) || plat.getName().equals(TencentWeibo.NAME)) {
			Looper.prepare();
			ToastUtils.showLong(FactoryApplication.getInstance(), "分享失败");
			Looper.loop();
		}
		PrintLog.i(TAG, "onError");
	}

	@Override
	public void onCancel(Platform plat, int action) {
		PrintLog.i(TAG, "onCancel");
	}

}
