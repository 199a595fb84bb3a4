/*
 * String helpers: null-safe equality and emptiness checks, and joining dictionary items by value
 * or by label.
 */
package com.video.v8090.util;

import android.text.TextUtils;

import com.video.v8090.im.mode.SysDict;

import java.util.List;

public class StringUtils {

    /**
     * TextUtils.equals treats two nulls as equal.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEmpty(CharSequence s) {
        // null and "" are empty; a string of spaces is not.
        return s == null || s.length() == 0;
    }

    /** 字典项的值, 用 separator 连起来 (例如 "1,3")。 */
    public static String listToString2(List<SysDict.SysDictBean> list, char separator) {
        StringBuilder out = new StringBuilder();
        for (SysDict.SysDictBean bean : list) {
            // The separator goes in only once the builder has text, so values "1" and "3" with ','
            // give "1,3", and an empty list gives "".
            out.append(out.length() > 0 ? String.valueOf(separator) : "").append(bean.getValue());
        }
        return out.toString();
    }

    /** 字典项的名称, 用 separator 连起来。 */
    public static String listToString3(List<SysDict.SysDictBean> list, char separator) {
        StringBuilder out = new StringBuilder();
        for (SysDict.SysDictBean bean : list) {
            out.append(out.length() > 0 ? String.valueOf(separator) : "").append(bean.getLabel());
        }
        return out.toString();
    }
}
