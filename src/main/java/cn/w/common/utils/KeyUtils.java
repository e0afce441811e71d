/*
 * Loads the w_common native library when the class initializes and exposes its native method that
 * returns a string.
 */
package cn.w.common.utils;

public class KeyUtils {

    static {
        System.loadLibrary("w_common");
    }

    public static native String getKey();
}
