/*
 * Shows short or long toasts from text or from a string resource. Every overload ends in the
 * private CharSequence show, which holds the null checks.
 */
package cn.w.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类; a null context or text shows nothing.
 */
public class ToastUtils {

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        show(context, resId, Toast.LENGTH_LONG);
    }

    /**
     * The context is checked before getString because resolving the resource needs it; an unknown
     * resId throws Resources.NotFoundException.
     */
    public static void show(Context context, int resId, int duration) {
        if (context != null) {
            show(context, context.getString(resId), duration);
        }
    }

    /**
     * The duration is passed through unchanged, so Toast.LENGTH_SHORT or Toast.LENGTH_LONG are the
     * values to use.
     */
    private static void show(Context context, CharSequence text, int duration) {
        if (context != null && text != null) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
