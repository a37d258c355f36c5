/*
 * Converts text to numbers without throwing, and to two-decimal strings.
 */
package com.example.zngkdt.framework.tools;

/**
 * 字符串转数字, 不是数字时为 0
 */
public class StringConvertUtil {

    public static int parseStringToInteger(String s) {
        try {
            // trim lets " 12 " parse; a null s throws inside the try and so also gives 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseStringToFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 保留两位小数: "12.5" -> "12.50"
     */
    public static String parseStringToTwoSpotString(String s) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale; unparsable
        // text prints 0.00.
        return String.format(java.util.Locale.US, "%.2f", parseStringToFloat(s));
    }
}
