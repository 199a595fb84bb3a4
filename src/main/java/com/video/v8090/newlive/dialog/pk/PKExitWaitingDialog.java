/*
 * Shows a title and a description while a PK exit is pending, with an OK button that only closes
 * the dialog. showDialog sets both texts on every call, so one instance can be reused for each
 * stage.
 */
package com.video.v8090.newlive.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 退出 PK 时的等待提示: 标题和说明 (type 0 等对方回应, 1 结果)。
 */
public class PKExitWaitingDialog {
    private final Activity activity;
    private final Dialog dialog;
    private final TextView title;
    private final TextView desc;

    public PKExitWaitingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        LinearLayout panel = DialogViews.panel(dialog, false);
        title = DialogViews.text(panel, R.id.pk_exit_wait_title, "");
        desc = DialogViews.text(panel, R.id.pk_exit_wait_desc, "");
        DialogViews.button(panel, R.id.pk_exit_ok, activity.getString(R.string.str_live_ok), v -> dialog.dismiss());
    }

    /**
     * Both texts are replaced on every call; nothing shows while the activity is finishing.
     */
    public void showDialog(String titleText, String descText, int type) {
        title.setText(titleText);
        desc.setText(descText);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
