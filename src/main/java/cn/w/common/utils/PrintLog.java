/*
 * Thin wrappers that send debug, info and error messages to Android's Log under the caller's tag.
 */
package cn.w.common.utils;

import android.util.Log;

/**
 * 日志打印类; a null message is printed as "null".
 */
public class PrintLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
