/*
 * Stand-in for the Aliyun short-video SDK's CommonUtil (the SDK is not served by any registry
 * reached here). Only the member the app calls.
 */
package com.aliyun.common.utils;

import android.os.Environment;

import java.io.File;

public class CommonUtil {

    /** Free bytes on the external storage, where the recordings are written. */
    public static long SDFreeSize() {
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        return dir.getUsableSpace();
    }
}
