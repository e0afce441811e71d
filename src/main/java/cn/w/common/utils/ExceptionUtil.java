/*
 * Turns an exception into a short user message and hands it to the callback, checking connectivity
 * first.
 */
package cn.w.common.utils;

import android.content.Context;

import cn.w.common.R;
import cn.w.common.iface.IExceptionCallBack;

import org.apache.http.conn.HttpHostConnectException;

public class ExceptionUtil {

    public static void handleException(Context context, Exception e, IExceptionCallBack iExceptionCallBack) {
        String msg = "出现异常";

        // A null context skips the connectivity check. With no network, the callback receives a
        // null throwable and the no-network string, even when e is null.
        if(context != null && !NetUtils.isNetworkConnected(context)) {//无网络
            msg = context.getString(R.string.no_network);
            if(iExceptionCallBack != null) {
                iExceptionCallBack.exceptionCallBack(null,  msg);
            }
            return;
        }

        // A null exception with a working network ends here without calling back.
        if(e == null) {
            return;
        }

        Throwable throwable = e.getCause();
        if(throwable != null) {
            //连接主机失败时提示网络异常
            if(throwable instanceof HttpHostConnectException) {
                msg = "网络异常";
            }

        } else {
            String message = e.getMessage();
            if ( message != null) {
                if(message.equals("Internal Server Error")) {
                    msg = "服务器异常";
                }
            }
        }

        if(iExceptionCallBack != null) {
            // The callback gets e's cause, not e, so the throwable is null whenever e had no
            // cause.
            iExceptionCallBack.exceptionCallBack(throwable, msg);
        }
    }
}
