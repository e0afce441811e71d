/*
 * Turns a stored picture path into a full URL. Null or empty input gives an empty string, and a
 * value starting with http is kept as it is. Anything else is trimmed and appended to a server
 * prefix; both overloads log the result.
 */
package cn.w.common.utils;

import android.text.TextUtils;

/**
 * 图片工具类
 */
public class ImageUtils {

    public static String mImageServer = "http://files.example";

    /**
     * 获取图片路径,使用默认图片服务器地址
     * @param pic
     * @return
     */
    public static String getUrl(String pic) {
        String imagePath = "";
        if (!TextUtils.isEmpty(pic)) {
            if (pic.startsWith("http")) {
                imagePath = pic;
            } else {
                // No slash is inserted, so the server prefix and pic must supply one between them.
                imagePath = mImageServer + pic.trim();
            }
        }

        PrintLog.d("imagePath", imagePath);

        return imagePath;

    }

    /**
     * 获取图片路径
     * @param pic
     * @return
     */
    public static String getUrl(String imageServer, String pic) {
        String imagePath = "";
        if (!TextUtils.isEmpty(pic)) {
            if (pic.startsWith("http")) {
                imagePath = pic;
            } else {
                imagePath = imageServer + pic.trim();
            }
        }

        PrintLog.d("imagePath", imagePath);

        return imagePath;

    }

}
