/*
 * Stand-in for TUIKit's SpUtils (com.tencent.qcloud.uikit), which no registry serves: a value
 * written to the named SharedPreferences file.
 */
package com.tencent.qcloud.uikit.business.chat.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }
}
