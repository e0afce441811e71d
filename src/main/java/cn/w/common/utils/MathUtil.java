/*
 * Adds or multiplies two numeric strings exactly with BigDecimal, then returns the result as a
 * double.
 */
package cn.w.common.utils;

import java.math.BigDecimal;

public class MathUtil {

    /***
     * 大数加法
     * @param num1
     * @param num2
     * @return
     */
    public static double bigDecimalAdd(String num1, String num2) {
        double result = 0.0;
        // The single & evaluates both checks. If either returns null the result stays 0.0, and
        // text that is not a number makes the BigDecimal constructor throw NumberFormatException.
        if(StringUtils.clearStringSpace(num1) != null
                & StringUtils.clearStringSpace(num2) != null) {
            // For example, 0.1 and 0.2 sum to exactly 0.3 here, where double addition would give
            // 0.30000000000000004.
            BigDecimal total = new BigDecimal(num1.trim()).add(new BigDecimal(num2.trim()));
            result = total.doubleValue();
        }

        return result;
    }
    /***
     * 大数乘法
     * @param num1
     * @param num2
     * @return
     */
    public static double bigDecimalMul(String num1, String num2) {
        double result = 0.0;
        if(StringUtils.clearStringSpace(num1) != null
                & StringUtils.clearStringSpace(num2) != null) {
            BigDecimal total = new BigDecimal(num1.trim()).multiply(new BigDecimal(num2.trim()));
            result = total.doubleValue();
        }

        return result;
    }
}
