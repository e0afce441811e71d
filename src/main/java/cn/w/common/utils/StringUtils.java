/*
 * Static string helpers: trimming that treats blank and placeholder text as null, truncation with
 * an ellipsis, number parsing that falls back to 0, and an all-digits check.
 */
package cn.w.common.utils;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern numPattern = Pattern.compile("\\d+");

    /***
     * 去除字符串首尾空格，空串、"null"、"[]"、"{}" 返回 null
     */
    public static String clearStringSpace(String content) {
        if (content == null || "null".equals(content) || "[]".equals(content) || "{}".equals(content) || content.trim().length() < 1) {
            return null;
        } else {
            return content.trim();
        }
    }

    /**** 文本截取 ***/
    public static String subContent(final String text, int leng) {
        // Cuts only when the text is strictly longer than leng, so ("abcdef", 4) gives "abcd..."
        // while ("abcd", 4) comes back unchanged; a null text throws.
        return (text.length() > leng) ? (text.substring(0, leng) + "...") : text;
    }

    public static int stringToInt(String content) {
        String text = clearStringSpace(content);
        if (text != null) {
            // Blank or placeholder input gives 0 through clearStringSpace, but non-numeric text
            // such as "12a" throws NumberFormatException from Integer.valueOf.
            return Integer.valueOf(text);
        } else {
            return 0;
        }
    }

    public static long stringToLong(String content) {
        String text = clearStringSpace(content);
        if (text != null) {
            return Long.valueOf(text);
        } else {
            return 0;
        }
    }

    public static boolean checkIsImageId(String value) {
        // matches() needs the whole string to be digits, so "123" passes while "12a" and "" fail.
        return numPattern.matcher(value).matches();
    }

}
