/*
 * Null-or-blank string tests and a phone number mask.
 */
package com.example.zngkdt.framework.tools;

public class StringUtil {

    /**
     * Trims first, so all spaces count as empty; isNullOrEmptyNotTrim treats " " as not empty.
     */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNullOrEmptyNotTrim(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 手机号中间四位打码: 13812345678 -> 138****5678
     */
    public static String getPassPhone(String phone) {
        // Null and strings shorter than 11 come back unchanged; longer ones keep their first 3
        // characters and everything from index 7 on.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
