/* Stand-in for ShareSDK (share and third-party sign-in), written for this project: no network, no SDK. */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    /**
     * Does nothing here; ShareSDK's initSDK loads the app's platform configuration and must run
     * before the SDK is used.
     */
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    /** The platform of that name, or null for an unknown name. */
    public static Platform getPlatform(Context context, String name) {
        if (Wechat.NAME.equals(name)) return new Wechat(context);
        if (WechatMoments.NAME.equals(name)) return new WechatMoments(context);
        if (QQ.NAME.equals(name)) return new QQ(context);
        if (QZone.NAME.equals(name)) return new QZone(context);
        if (SinaWeibo.NAME.equals(name)) return new SinaWeibo(context);
        if (TencentWeibo.NAME.equals(name)) return new TencentWeibo(context);
        return null;
    }
}
