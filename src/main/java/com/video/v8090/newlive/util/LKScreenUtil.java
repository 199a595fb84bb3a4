/*
 * Reads the system display metrics for screen size and dp-to-pixel conversion.
 */
package com.video.v8090.newlive.util;

import android.content.res.Resources;

/**
 * 屏幕尺寸和 dp 换算。
 */
public class LKScreenUtil {

    /**
     * Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5, which
     * is 28 pixels.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
