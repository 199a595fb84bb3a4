/*
 * Wraps the system NotificationManager, looked up through the application context. getManager
 * builds a new wrapper on every call, and cancelAll does nothing if the lookup returned null.
 */
package com.video.v8090.widget;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 应用的通知栏消息。
 */
public class MyNotificationManager {
    private final NotificationManager manager;

    private MyNotificationManager(Context context) {
        manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static MyNotificationManager getManager(Context context) {
        return new MyNotificationManager(context);
    }

    public void cancelAll() {
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
