/*
 * Builds a dialog for a live room with a copy-link button and, for anyone other than the room's
 * owner, a report button. Callers construct it, may call setHandler, then call showDialog. The
 * copy button puts a link on the clipboard, shows a toast, dismisses the dialog and, if a handler
 * is set, sends it empty message 80.
 */
package com.video.v8090.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.LinearLayout;

import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.video.activity.ReporLivetActivity;

/**
 * 分享直播间: 复制直播间的链接; 分享成功后给直播间 Handler 发 80。观众还可以举报这个直播间。
 */
public class ShareLiveingDialog {
    private final Dialog dialog;
    /**
     * Optional. It is read when the copy button is clicked, so setHandler can be called any time
     * before the tap; with no handler, no message is sent.
     */
    private Handler handler;

    public ShareLiveingDialog(final Context context, final LiveRoom.ObjBean room) {
        dialog = new Dialog(context);
        LinearLayout panel = DialogViews.panel(dialog, true);
        DialogViews.text(panel, 0, context.getString(R.string.str_live_share_title));
        DialogViews.button(panel, R.id.live_share_copy, context.getString(R.string.str_live_share_copy), v -> {
            // Values are joined without URL encoding: room number 12 and live id 34 give baseUrlH5
            // + "live/room?roomNo=12&liveId=34".
            String link = Constant.baseUrlH5 + "live/room?roomNo=" + room.getRoomNo() + "&liveId=" + room.getLiveId();
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("live", link));
            ToastUtils.showShort(context.getString(R.string.str_live_share_copied));
            dialog.dismiss();
            if (handler != null) {
                handler.sendEmptyMessage(80);
            }
        });
        // The report button is added only when the logged-in user id differs from the room's user
        // id, so the owner sees just the copy button.
        if (!AccountUtils.getUerId().equals(room.getUserId())) {
            // resourceType 4: 直播间 (同直播间的礼物订单)
            DialogViews.button(panel, R.id.live_share_report, context.getString(R.string.report), v -> {
                dialog.dismiss();
                context.startActivity(new Intent(context, ReporLivetActivity.class).putExtra("resourceId", room.getRoomNo())
                        .putExtra("resourceType", "4").putExtra("liveId", room.getLiveId()).putExtra("roomNo", room.getRoomNo()));
            });
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void showDialog() {
        dialog.show();
    }
}
