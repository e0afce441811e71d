package cn.w.common.utils;

import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole file into memory and returns its bytes as Base64 text. It returns null when the
 * file is null or missing, or when any read step fails.
 */
public class Base64Utils {

    public static String getFileByteString(File file) {
        InputStream in = null;
        try {
            //检测文件是否可读取
            if (file != null && file.exists()) {
                in = new FileInputStream(file);
                //读取文件到byte数组中
                long length = file.length();
                // The array is sized from file.length() cast to int, so the file must be smaller
                // than Integer.MAX_VALUE bytes.
                byte[] bytes = new byte[(int) length];
                // 读取文件
                int offset = 0;
                int numRead = 0;
                // read may return fewer bytes than asked for, so the loop continues from offset
                // until the array is full or read returns -1 at end of file.
                while (offset < bytes.length && (numRead = in.read(bytes, offset, bytes.length - offset)) >= 0) {
                    offset += numRead;
                }
                // 如果到最后，文件没有读取完，则抛出一个文件未被完以读取完成异常
                if (offset < bytes.length) {
                    // Caught just below, so a short read ends in the log line and a null result.
                    throw new IOException("不能完全讀取文件：" + file.getName());
                }
                //关闭输入流
                in.close();

                //对byte数组进行Base64编码，得到编码后的字符串
                return Base64.encodeToString(bytes, Base64.DEFAULT);
            }
        } catch (Exception e) {
            Log.e("getFileByteString", "文件转成Base64字符串出错！");
            // 读取出错时也关闭输入流
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

}
