package com.video.v8090.newlive.util;

import java.util.Locale;

/**
 * 时间格式和数字判断。
 */
public class LKAppUtil {
    private static final LKAppUtil INSTANCE = new LKAppUtil();

    public static LKAppUtil getInstance() {
        return INSTANCE;
    }

    /** 毫秒 → "分:秒", 例如 65000 → "01:05" */
    public String getMinSecond(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 毫秒 → 整秒数 */
    public int getSecond(long millis) {
        return (int) (millis / 1000);
    }

    public boolean isNumeric(String text) {
        return text != null && text.matches("\\d+(\\.\\d+)?");
    }
}
