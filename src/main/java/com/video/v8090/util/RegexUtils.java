/*
 * Checks phone numbers and passwords against precompiled patterns, and null input is false.
 * "13812345678" matches, while "12812345678" fails on its second digit. "abc123" passes the
 * password check, while "abcdef" fails for lack of a digit.
 */
package com.video.v8090.util;

import java.util.regex.Pattern;

public class RegexUtils {
    /** 大陆手机号: 1 开头, 第二位 3-9, 共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 密码: 6-20 位, 字母和数字都要有 */
    private static final Pattern PWD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$");

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }

    public static boolean isPwd(String input) {
        return input != null && PWD.matcher(input).matches();
    }
}
