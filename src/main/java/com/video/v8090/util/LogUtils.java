/*
 * Writes debug logs under the fixed tag "v8090" or a tag the caller gives. String.valueOf turns a
 * null message into the text "null".
 */
package com.video.v8090.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "v8090";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void dTag(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void json(String json) {
        Log.d(TAG, json);
    }
}
