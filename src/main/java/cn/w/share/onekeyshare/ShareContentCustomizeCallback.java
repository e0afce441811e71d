/*
 * A callback that gets a platform and its share parameters, so that a caller can change the
 * parameters for each platform.
 */
package cn.w.share.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
