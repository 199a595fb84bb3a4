/*
 * Wraps one reusable Dialog built in code with a message line and cancel and confirm buttons.
 * showDialog swaps the message text before each show, so one instance serves many prompts. Each
 * button closes the dialog first and then reports the choice through the callback given at
 * construction.
 */
package com.video.v8090.newlive.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 连麦的确认框: 确定回调 1, 取消回调 0。
 */
public class LiveLianMaiAffirmDialog {
    public interface ConfirmRequestInterface {
        void confirmRequest(int choice);
    }

    private final Dialog dialog;
    private final TextView message;

    public LiveLianMaiAffirmDialog(Context context, ConfirmRequestInterface callback) {
        dialog = new Dialog(context);
        LinearLayout panel = DialogViews.panel(dialog, false);
        message = DialogViews.text(panel, R.id.live_confirm_msg, "");
        LinearLayout row = DialogViews.row(panel);
        DialogViews.button(row, R.id.live_confirm_cancel, context.getString(R.string.str_live_cancel), v -> {
            // Dismiss runs before the callback, so a callback that calls showDialog again on this
            // instance opens it afresh instead of having it closed right after.
            dialog.dismiss();
            callback.confirmRequest(0);
        });
        DialogViews.button(row, R.id.live_confirm_ok, context.getString(R.string.str_live_ok), v -> {
            dialog.dismiss();
            callback.confirmRequest(1);
        });
    }

    public void showDialog(String msg) {
        message.setText(msg);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowDialog() {
        return dialog.isShowing();
    }
}
