/*
 * Asks the anchor to confirm leaving a PK. One dialog is built with a message and cancel and OK
 * buttons. showDialog picks the message from the code, and each button dismisses the dialog before
 * calling the matching PKExitConfirmInterface method.
 */
package com.video.v8090.newlive.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 退出 PK 的确认: 3 自己请求对方结束 PK, 4 强制结束 PK, 5 对方请求结束 PK (是否同意)。
 */
public class PKExitConfirmDialog {
    public interface PKExitConfirmInterface {
        void clickOk();

        void clickCancel();
    }

    private final Activity activity;
    private final Dialog dialog;
    private final TextView message;

    public PKExitConfirmDialog(Activity activity, final PKExitConfirmInterface callback) {
        this.activity = activity;
        dialog = new Dialog(activity);
        LinearLayout panel = DialogViews.panel(dialog, false);
        message = DialogViews.text(panel, R.id.pk_exit_msg, "");
        LinearLayout row = DialogViews.row(panel);
        DialogViews.button(row, R.id.pk_exit_cancel, activity.getString(R.string.str_live_cancel), v -> {
            dialog.dismiss();
            callback.clickCancel();
        });
        DialogViews.button(row, R.id.pk_exit_ok, activity.getString(R.string.str_live_ok), v -> {
            dialog.dismiss();
            callback.clickOk();
        });
    }

    public void showDialog(int code) {
        // Codes 3 and 4 have their own texts; every other code, such as 5, shows the text for a
        // request from the other side.
        message.setText(code == 3 ? R.string.str_pk_exit_ask : code == 4 ? R.string.str_pk_exit_force : R.string.str_pk_exit_asked);
        // Nothing is shown while the activity is finishing.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
