/*
 * Holds one process-wide loading dialog. Showing a new one dismisses any dialog already shown, so
 * at most one is on screen at a time.
 */
package com.v8090.dev.http;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 全局的请求加载框, 同一时间只有一个。
 */
public class ProgressHelp {
    private static final ProgressHelp INSTANCE = new ProgressHelp();
    private ProgressDialog dialog;

    public static ProgressHelp get() {
        return INSTANCE;
    }

    public void showDialog(Activity activity) {
        // Closes the dialog from an earlier request before a new one is made.
        dismissDialog();
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clears the reference even when the dialog was no longer showing, so a finished Activity
        // is not held.
        dialog = null;
    }
}
