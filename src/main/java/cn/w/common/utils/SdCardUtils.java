package cn.w.common.utils;

import android.content.Context;
import android.os.Environment;

import cn.w.common.R;

import com.lidroid.xutils.BitmapUtils;

import java.io.File;

/**
 * sd卡设备信息帮助类
 */
public class SdCardUtils {

    /**
     * DISK_CACHE_PATH must be set before getBitmapUtils or getCacheSize is called, or new
     * File(null) throws NullPointerException.
     */
    public static String DISK_CACHE_PATH;
    public static String SD_CARD_PATH;
    private static BitmapUtils mBitmapUtils;

    /***
     * 图片显示函数
     * 获取BitmapUtils
     * @param context 上下文对象
     * @return BitmapUtils
     */
    public static BitmapUtils getBitmapUtils(Context context) {
        // This instance is separate from BitmapHelper's and also shows img_show_bg when a load
        // fails. The first call's context is the one kept.
        if (mBitmapUtils == null) {

            File file = new File(DISK_CACHE_PATH);
            if (!file.isDirectory()) {
                file.mkdirs();
            }
            mBitmapUtils = new BitmapUtils(context, DISK_CACHE_PATH);
            // 加载失败时默认显示的图片
            if(context != null) {
                mBitmapUtils.configDefaultLoadFailedImage(context.getResources().getDrawable(R.drawable.img_show_bg));
            }
        }
        return mBitmapUtils;
    }

    /** 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
     * @return
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * SD卡路径
     */
    public static String getSDPath() {
        // Falls back to the system root directory, unlike DeviceHelp.getSDCardPath, which returns
        // "".
        return hasSdcard() ? Environment.getExternalStorageDirectory().getPath() : Environment.getRootDirectory().getPath();
    }

    /**
     * 取得缓存的大小
     *@return int 缓存大小
     */
    public static int getCacheSize() {
        // Returns 0 when no card is mounted.
        int imgLen = 0;
        if (hasSdcard()) {// 如果存在SD卡
            File imgDir = new File(DISK_CACHE_PATH);
            imgLen = calcFilSize(imgDir);
        }
        return imgLen;
    }

    /**
     * 计算目录下文件的总大小
     *@param File file
     *@return int 文件的大小
     */
    public static int calcFilSize(File file) {
        // Counts only files directly inside the directory and does not descend into
        // subdirectories. A non-directory, an empty directory or an unlistable directory gives 0.
        int totalLen = 0;
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                return totalLen;
            }
            for (File f : childFile) {
                if (f.isFile()) {
                    totalLen += f.length();
                }
            }
        }
        return totalLen;
    }

    /**
     * 得到后缀名
     *@param String imageName 图片路径
     *@return String 文件名后缀
     */
    public static String getSuffix(String imageName) {
        String subffix = "";
        // The suffix runs from the last '.' to the end, including the dot. It is "" when there is none.
        int startCharindex = imageName.lastIndexOf('.');
        if (startCharindex != -1) {
            subffix = imageName.substring(startCharindex);
        }
        return subffix;
    }
}
