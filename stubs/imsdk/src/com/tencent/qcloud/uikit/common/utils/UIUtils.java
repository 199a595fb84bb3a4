/*
 * Stand-in for Tencent's IM UI kit (com.tencent.qcloud.uikit), which no registry serves: its
 * long toast, shown on the main thread with the application's context.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class UIUtils {

    public static void toastLongMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** The running application (the UI kit keeps the one it was initialised with). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
