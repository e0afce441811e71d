/*
 * Static helpers that read device, SIM, package and screen details from Android system services.
 * Most methods query the platform afresh on each call. The only shared state is the screen metrics
 * stored once by initDensity, and the version flag that setSDKVersionIsOver14 writes and
 * isSDKVersionIsOver14 reads. Telephony methods cast the TELEPHONY_SERVICE system service and pass
 * its values through unchanged, so their results can be null when the platform has no value.
 */
package cn.w.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.ArrayList;

public class DeviceHelp {

    /**
     * metrics stays null and density stays 0 until initDensity runs with an activity; code reading
     * them earlier sees those defaults.
     */
    public static DisplayMetrics metrics = null;
    public static int density = 0;
    /***
     * SDK版本号是否达到要求
     */
    private static boolean SDKVersionIs14 = true;

    /***
     * 手机信息设备的帮助
     */
    private DeviceHelp() {
    }

    /**
     * 是否支持sd卡
     */
    public static boolean isHasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    /**
     * 得到sd卡路径
     */
    public static String getSDCardPath() {
        // Returns an empty string, not null, when external storage is not mounted.
        return isHasSDCard() ? Environment.getExternalStorageDirectory()
                .getPath() : "";
    }

    /**
     * 得到userAgent
     */
    public static String getUserAgent() {
        String userAgent = "";
        try {
            // System.getProperty returns null when http.agent is unset, so the result can be null
            // even without an exception.
            userAgent = System.getProperty("http.agent");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userAgent;
    }

    /**
     * 得到sim卡的用户编号
     */
    public static String getIMSI(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSubscriberId();// 取出IMSI
    }

    /**
     * 手机有没有sim卡
     */
    public static boolean haveSIMCard(Context context) {
        TelephonyManager telMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telMgr.getSubscriberId();
        // A null or empty subscriber id counts as no SIM card.
        if (!TextUtils.isEmpty(imsi)) {
            return true;
        } else {
            return false;
        }
    }

    /***
     * 初始化屏幕密度
     * @param activity
     */
    public static void initDensity(Activity activity) {
        // Only the first activity passed in sets the fields. Later calls return at the outer check
        // without touching them.
        if(metrics == null) {
            synchronized (DeviceHelp.class) {
                if(metrics == null) {
                    metrics = activity.getResources().getDisplayMetrics();
                    // density holds densityDpi, a dots-per-inch value such as 160 or 480, not a
                    // scale factor.
                    density = metrics.densityDpi;
                }
            }
        }
    }

    /***
     * SDK版本号是否达到要求
     * @return
     */
    public static boolean isSDKVersionIsOver14() {
        // Returns true until setSDKVersionIsOver14 has run, because the field starts as true. Only
        // that setter can turn it false, on API levels below 14.
        return SDKVersionIs14;
    }

    public static void setSDKVersionIsOver14() {
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            SDKVersionIs14 = true;
        } else {
            SDKVersionIs14 = false;
        }
    }

    /**
     * 得到手机所有信息
     *
     * @return
     */
    public static ArrayList<String> getPhoneInfo(Context context) {
        // Builds fifteen lines of the form name = value in a fixed order. A missing platform value
        // appears as the text null.
        ArrayList<String> list = new ArrayList<String>();
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        list.add("DeviceId(IMEI) = " + tm.getDeviceId());
        list.add("DeviceSoftwareVersion = " + tm.getDeviceSoftwareVersion());
        list.add("Line1Number = " + tm.getLine1Number());
        list.add("NetworkCountryIso = " + tm.getNetworkCountryIso());
        list.add("NetworkOperator = " + tm.getNetworkOperator());
        list.add("NetworkOperatorName = " + tm.getNetworkOperatorName());
        list.add("NetworkType = " + tm.getNetworkType());
        list.add("PhoneType = " + tm.getPhoneType());
        list.add("SimCountryIso = " + tm.getSimCountryIso());
        list.add("SimOperator = " + tm.getSimOperator());
        list.add("SimOperatorName = " + tm.getSimOperatorName());
        list.add("SimSerialNumber = " + tm.getSimSerialNumber());
        list.add("SimState = " + tm.getSimState());
        list.add("SubscriberId(IMSI) = " + tm.getSubscriberId());
        list.add("VoiceMailNumber = " + tm.getVoiceMailNumber());
        return list;
    }

    /***
     * 得到运营商名字
     * 需要
     * <uses-permission android:name="android.permission.READ_PHONE_STATE" />
     *
     * @param context
     * @return
     */
    public static String getProvidersName(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String ProvidersName = "N/A";
        try {
            String IMSI = tm.getSubscriberId();

            // Prints the raw subscriber id to standard output before matching.
            System.out.println(IMSI);
            // A null subscriber id makes startsWith throw, and the catch keeps ProvidersName at
            // N/A. Otherwise the prefixes map to one of three carrier names, and any other prefix
            // also leaves N/A.
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                ProvidersName = "中国移动";
            } else if (IMSI.startsWith("46001")) {
                ProvidersName = "中国联通";
            } else if (IMSI.startsWith("46003")) {
                ProvidersName = "中国电信";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ProvidersName;
    }

    /***
     * 获取手机号码
     * 需要添加权限
     * <uses-permission android:name="android.permission.READ_PHONE_STATE" />
     *
     * @param context
     * @return
     */
    public String getNativePhoneNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getLine1Number();
    }

    /***
     * 获取包名
     *
     * @return
     */
    public static String getPackage(Context context) {
        return context.getPackageName();
    }

    /***
     * 取得主要软件包信息
     *
     * @param context
     * @return
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 requests only the basic package record. If the lookup fails, the stack trace
            // is printed and null is returned.
            pi = pm.getPackageInfo(context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static String getVersionName(Context context) {
        PackageInfo pi = getPackageInfo(context);
        String name = null;
        // name stays null when getPackageInfo returned null.
        if (pi != null)
            name = pi.versionName;
        return name;
    }

    public static int getVersionCode(Context context) {
        PackageInfo pi = getPackageInfo(context);
        int code = 0;

        // Falls back to 0 when the package info is unavailable.
        if (pi != null)
            code = pi.versionCode;

        return code;
    }

    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getSubscriberId();
        // Prefers the subscriber id and falls back to the telephony device id only when that is
        // null or empty.
        if(!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        return telephonyManager.getDeviceId();
    }

    public static String getPlatName() {
        return "Android";
    }


    /**
     * 获得屏幕宽度
     *
     * @param activity
     * @return
     */
    public static int getScreenWidth(Activity activity) {
        // Each call fills a new DisplayMetrics from the window's default display, so the value is
        // read at call time rather than taken from the cached metrics field.
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);

        return metric.widthPixels; // 屏幕宽度（像素）
    }

    /**
     * 获得屏幕高度
     *
     * @param activity
     * @return
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);

        return metric.heightPixels; // 屏幕高度（像素）
    }

}
