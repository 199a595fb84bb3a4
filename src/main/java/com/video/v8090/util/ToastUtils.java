/*
 * Shows short and long toasts through the application context, so they work without an Activity.
 * The int overload takes a string resource id.
 */
package com.video.v8090.util;

import android.widget.Toast;

import com.video.v8090.APP;

public class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(APP.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(APP.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(APP.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
