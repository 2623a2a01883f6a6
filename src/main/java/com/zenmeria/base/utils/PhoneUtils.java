/*
 * Checks a string against one fixed mobile-number pattern; null fails.
 */
package com.zenmeria.base.utils;

import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * 中国大陆手机号：11位数字，以1开头
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    /**
     * matches() needs the whole string to fit: "13800138000" passes, while "+8613800138000" or a
     * number with spaces fails.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE_NUMBER.matcher(phone).matches();
    }
}
