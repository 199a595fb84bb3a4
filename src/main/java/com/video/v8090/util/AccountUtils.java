package com.video.v8090.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.video.v8090.APP;

/**
 * 账号信息, 存在 SharedPreferences 里。取不到的字符串一律返回 ""。
 */
public class AccountUtils {
    private static final String PREFS = "account";
    private static final String LANGUAGE = "language";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(APP.getApp());
    }

    private static String get(String key) {
        return prefs().getString(key, "");
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getLanguage() {
        return get(LANGUAGE);
    }

    static String getLanguage(Context context) {
        return prefs(context).getString(LANGUAGE, "");
    }

    public static void putLanguage(String language) {
        put(LANGUAGE, language);
    }
}
