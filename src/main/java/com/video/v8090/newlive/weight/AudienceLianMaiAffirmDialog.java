/*
 * Wraps a plain Dialog built with DialogViews: a message line and two buttons. Each button
 * dismisses the dialog first and then reports its choice to the callback given at construction.
 * showDialog only replaces the text and shows the same dialog, so one instance can be shown again
 * and again.
 */
package com.video.v8090.newlive.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 主播邀请观众连麦: 接受回调 1, 拒绝回调 0。type 1 语音, 2 视频。
 */
public class AudienceLianMaiAffirmDialog {
    public interface ConfirmRequestInterface {
        void confirmRequest(int index);
    }

    private final Dialog dialog;
    private final TextView message;

    /**
     * The views are built once here. The callback must be non-null, since both buttons call it
     * without a check.
     */
    public AudienceLianMaiAffirmDialog(Context context, ConfirmRequestInterface callback) {
        dialog = new Dialog(context);
        LinearLayout panel = DialogViews.panel(dialog, false);
        message = DialogViews.text(panel, R.id.live_confirm_msg, "");
        LinearLayout row = DialogViews.row(panel);
        DialogViews.button(row, R.id.live_confirm_cancel, context.getString(R.string.str_live_lm_refuse), v -> {
            dialog.dismiss();
            callback.confirmRequest(0);
        });
        DialogViews.button(row, R.id.live_confirm_ok, context.getString(R.string.str_live_lm_accept), v -> {
            dialog.dismiss();
            callback.confirmRequest(1);
        });
    }

    public void showDialog(int type, String msg) {
        message.setText(msg);
        dialog.show();
    }

    public boolean isShowindDialog() {
        return dialog.isShowing();
    }

    /**
     * Checks visibility first, so a call on a hidden dialog does nothing.
     */
    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
