/*
 * Keeps one shared BitmapUtils for the process. It is created on the first request, with its disk
 * cache in SdCardUtils.DISK_CACHE_PATH.
 */
package cn.w.common.utils;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

import java.io.File;

/**
 * 图片加载辅助类
 */
public class BitmapHelper {

    private static BitmapUtils mBitmapUtils;

    /***
     * 获取BitmapUtils
     * @param context 上下文对象
     * @return BitmapUtils
     */
    public static BitmapUtils getBitmapUtils(Context context) {
        if (mBitmapUtils == null) {

            // DISK_CACHE_PATH must be assigned before the first call. The directory is created
            // here if it is not already a directory.
            File file = new File(SdCardUtils.DISK_CACHE_PATH);
            if (!file.isDirectory()) {
                file.mkdirs();
            }
            mBitmapUtils = new BitmapUtils(context, SdCardUtils.DISK_CACHE_PATH);
        }
        return mBitmapUtils;
    }

}
