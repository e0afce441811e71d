/*
 * Returns a new xUtils HttpUtils on every call, with a 5000 ms timeout and a cache expiry of zero.
 */
package cn.w.common.utils;

import com.lidroid.xutils.HttpUtils;

public class HttpUtil {

    public static HttpUtils getHttpUtils() {
        HttpUtils http = new HttpUtils();
        http.configTimeout(5 * 1000);// 设置超时时间
        http.configCurrentHttpCacheExpiry(0);
        return http;
    }

}
