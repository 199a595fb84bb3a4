/*
 * Reads the device's ANDROID_ID and the app's version name. Each returns "" instead of null, or
 * when the package lookup fails.
 */
package com.video.v8090.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.video.v8090.APP;

public class DeviceUtils {

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // Uses the application context from APP, so callers need no Context.
        String id = Settings.Secure.getString(APP.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
