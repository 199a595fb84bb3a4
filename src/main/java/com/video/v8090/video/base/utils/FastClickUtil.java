/*
 * Returns true when called less than 500 ms after the previous call; one static timestamp serves
 * every caller.
 */
package com.video.v8090.video.base.utils;

/**
 * 防止连点: 距上一次点击不到 MIN_DELAY 毫秒时算作快速点击。
 */
public class FastClickUtil {
    private static final int MIN_DELAY = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_DELAY;
        lastClickTime = now;
        return fast;
    }
}
