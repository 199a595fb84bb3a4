package com.video.v8090.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化。
 */
public class TimeUtils {

    /** 现在的时间, 按给定格式 */
    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    /** 毫秒时间按 pattern (如 "yyyy-MM-dd HH:mm") 格式化 */
    public static String longToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
