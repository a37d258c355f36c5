/*
 * Regex checks and a character filter for user input; String.matches needs the whole string to
 * fit, so the patterns carry no anchors.
 */
package com.example.zngkdt.framework.tools;

/**
 * 输入校验
 */
public class VerifyCheck {

    /**
     * 密码: 6 到 20 位字母或数字
     */
    public static boolean isPasswordVerify(String s) {
        return s != null && s.matches("[A-Za-z0-9]{6,20}");
    }

    /**
     * 只留下汉字, 字母和数字
     */
    public static String FilterChineseAndMore(String s) {
        return s.replaceAll("[^\\u4e00-\\u9fa5A-Za-z0-9]", "");
    }

    /**
     * 没有特殊字符时为 true
     */
    public static boolean IsSpecial(String s) {
        // True when none of the listed ASCII or full-width punctuation appears anywhere; hyphen,
        // underscore and space are not listed, so "a-b_c" passes.
        return !s.matches(".*[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"].*");
    }

    public static boolean IsChinese(String s) {
        return s.matches("[\\u4e00-\\u9fa5]+");
    }

    public static boolean IsLetterOrNum(String s) {
        return s.matches("[A-Za-z0-9]+");
    }
}
