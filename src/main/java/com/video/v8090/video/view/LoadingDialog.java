/*
 * Non-cancelable dialog holding only a ProgressBar, so the back key can't close it; showDialog
 * calls show only while it is hidden.
 */
package com.video.v8090.video.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中的转圈对话框 (上传、搜索等待时用)。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }
}
