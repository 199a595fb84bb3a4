/*
 * Formats millisecond timestamps for display.
 */
package com.video.v8090.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtils {

    /**
     * 毫秒时间戳 (数字或数字字符串) 转成 "yyyy-MM-dd HH:mm"; 不是数字时原样返回。
     */
    public static String getTime(Object time) {
        try {
            // Number inputs are used directly, so a Double is truncated. Other inputs go through
            // String.valueOf, so a null input becomes "null", fails to parse, and is returned as
            // "null".
            long millis = time instanceof Number ? ((Number) time).longValue() : Long.parseLong(String.valueOf(time));
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
        } catch (NumberFormatException e) {
            return String.valueOf(time);
        }
    }
}
