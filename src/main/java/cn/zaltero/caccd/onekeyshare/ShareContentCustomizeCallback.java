package cn.zaltero.caccd.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 自定义分享内容的回调，用于制定不同平台的自定义参数 */
public interface ShareContentCustomizeCallback {
	/**
	 * 自定义分享内容
	 * @param platform 要被自定义的平台对象
	 * @param paramsToShare 分享的参数
	 */
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
