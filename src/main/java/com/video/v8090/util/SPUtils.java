/*
 * A thin wrapper over a named private SharedPreferences file. getInstance makes a new wrapper on
 * each call, but Android returns the same preferences object for the same name.
 */
package com.video.v8090.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.video.v8090.APP;

/**
 * 按文件名取的 SharedPreferences。
 */
public class SPUtils {
    private final SharedPreferences prefs;

    private SPUtils(String name) {
        prefs = APP.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as "", not null.
        return prefs.getString(key, "");
    }
}
