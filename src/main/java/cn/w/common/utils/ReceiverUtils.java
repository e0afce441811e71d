/*
 * Opens the app's content screen for a push message, passing along the message ID parsed from the
 * JSON in the push extras.
 */
package cn.w.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

public class ReceiverUtils {

    /**
     * jpush的推送Content
     * @param context
     * @param extras
     */
    public static void start2Activity(Context context, String extras) {
        String titleName = "推送内容";
        Bundle bundle = new Bundle();
        //解析后台JSON里的消息ID
        String messageID = "";
        try {
            JSONObject data = new JSONObject(extras);
            // optString gives an empty string when the key is absent. Invalid JSON is logged and
            // also leaves messageID empty.
            messageID = data.optString("messageID");
        } catch (Exception e) {
            Log.e("start2Activity", "解析数据出错！");
        }

        //加载页面的缺省处理
        try {
            // The activity class name is built from the app's package name. If no such class
            // exists, the stack trace is printed and nothing starts.
            String classPath = DeviceHelp.getPackage(context) + ".activity.ContentActivity";

            Class<?> clazz = Class.forName(classPath);// 类路径
            Intent intent = new Intent(context, clazz);
            bundle.putString("classPath", "cn.w.common.activity.JpushFragment");
            bundle.putString("titleName", titleName);
            // 把获取到的消息传递到fragment中
            bundle.putString("messageID", messageID);
            intent.putExtra("bundle", bundle);
            // NEW_TASK lets the activity start from a context that is not an activity. CLEAR_TOP
            // closes any activities stacked above an existing instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
