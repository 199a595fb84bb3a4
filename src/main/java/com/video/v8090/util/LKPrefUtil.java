/*
 * Stores boolean flags in the private SharedPreferences file "lk_pref", opened through the
 * application context on each call.
 */
package com.video.v8090.util;

import android.content.Context;

import com.video.v8090.APP;

/**
 * 直播用的开关 (SharedPreferences "lk_pref")。
 */
public class LKPrefUtil {
    private static android.content.SharedPreferences prefs() {
        return APP.getContext().getSharedPreferences("lk_pref", Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }
}
