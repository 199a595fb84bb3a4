/*
 * Shows a fixed matching message with no buttons; its owner closes it through dismissDialog.
 */
package com.video.v8090.newlive.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 随机匹配中, 暂时没有可以 PK 的主播。
 */
public class PKWaitingDialog {
    private final Activity activity;
    private final Dialog dialog;

    public PKWaitingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        LinearLayout panel = DialogViews.panel(dialog, false);
        DialogViews.text(panel, R.id.pk_waiting_msg, activity.getString(R.string.str_pk_matching));
    }

    public void showDialog() {
        // Skipped while the activity is finishing.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
