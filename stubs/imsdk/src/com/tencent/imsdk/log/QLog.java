/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), which no registry serves: its log, written
 * to the Android log.
 */
package com.tencent.imsdk.log;

import android.util.Log;

public class QLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
