/*
 * Shows PK invitation states to the anchor. The constructor builds a message plus reject and
 * accept buttons, and setPkOperationInterface supplies the callback. showDialog stores the anchor,
 * fills the message with its name, and shows the buttons only for an incoming invite. Each button
 * dismisses the dialog and passes the stored anchor's userID and the anchor itself to pkReject or
 * pkAccept.
 */
package com.video.v8090.newlive.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.view.DialogViews;

/**
 * PK 邀请: 1 收到邀请 (接受 / 拒绝), 2 等待对方回应, -1 对方拒绝, -2 对方没有回应。
 */
public class PKInviteConfirmDialog {
    private final Activity activity;
    private final Dialog dialog;
    private final TextView message;
    private final Button accept;
    private final Button reject;
    /**
     * Must be set through setPkOperationInterface before a button is pressed, because both click
     * handlers call it directly.
     */
    private PkOperationInterface callback;
    private AnchorInfo anchorInfo;

    public PKInviteConfirmDialog(Activity activity, String roomId) {
        this.activity = activity;
        dialog = new Dialog(activity);
        LinearLayout panel = DialogViews.panel(dialog, false);
        message = DialogViews.text(panel, R.id.pk_invite_msg, "");
        LinearLayout row = DialogViews.row(panel);
        reject = DialogViews.button(row, R.id.pk_invite_reject, activity.getString(R.string.str_pk_reject), v -> {
            dialog.dismiss();
            callback.pkReject(anchorInfo.userID, anchorInfo);
        });
        accept = DialogViews.button(row, R.id.pk_invite_accept, activity.getString(R.string.str_pk_accept), v -> {
            dialog.dismiss();
            callback.pkAccept(anchorInfo.userID, anchorInfo);
        });
    }

    public void setPkOperationInterface(PkOperationInterface callback, AnchorInfo anchorInfo) {
        this.callback = callback;
        this.anchorInfo = anchorInfo;
    }

    public void showDialog(int code, AnchorInfo info) {
        // Overwrites the anchor set by setPkOperationInterface, so the buttons act on the latest
        // invite shown.
        anchorInfo = info;
        // A null info or a null userName puts an empty name into the message.
        String name = info == null || info.userName == null ? "" : info.userName;
        // Codes 1, 2 and -1 have their own texts; any other code, such as -2, shows the
        // no-response text.
        int text = code == 1 ? R.string.str_pk_invite_in : code == 2 ? R.string.str_pk_invite_wait
                : code == -1 ? R.string.str_pk_invite_rejected : R.string.str_pk_invite_timeout;
        message.setText(activity.getString(text, name));
        // Only code 1 needs an answer, so every other state hides both buttons.
        accept.setVisibility(code == 1 ? View.VISIBLE : View.GONE);
        reject.setVisibility(code == 1 ? View.VISIBLE : View.GONE);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
