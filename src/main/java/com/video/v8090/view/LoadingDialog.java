/*
 * Adds showLoading and closeLoading to the base LoadingDialog; showLoading just calls showDialog.
 */
package com.video.v8090.view;

import android.content.Context;

/**
 * 加载中的转圈对话框 (BaseActivity.getLoading()): 页面用的那个 LoadingDialog, 加上 showLoading/closeLoading。
 */
public class LoadingDialog extends com.video.v8090.video.view.LoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public void showLoading() {
        showDialog();
    }

    public void closeLoading() {
        // Dismisses only while showing, so a second call does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
