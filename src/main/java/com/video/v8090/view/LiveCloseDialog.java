/*
 * Confirmation dialog for ending a live broadcast: the message carries likeNum, Cancel only closes
 * it, and OK closes it and then calls CallBack.exit if one is set.
 */
package com.video.v8090.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.video.v8090.R;

/**
 * 主播结束直播的确认: 显示本场的点赞数, 确定后回调 exit()。
 */
public class LiveCloseDialog {
    public interface CallBack {
        void exit();
    }

    private final Activity activity;
    private final Dialog dialog;
    private CallBack callBack;

    public LiveCloseDialog(Activity activity, int mode, String roomId, int likeNum, String liveId) {
        this.activity = activity;
        dialog = new Dialog(activity);
        LinearLayout panel = DialogViews.panel(dialog, false);
        DialogViews.text(panel, R.id.live_close_msg, activity.getString(R.string.str_pk_close_live, likeNum));
        LinearLayout row = DialogViews.row(panel);
        DialogViews.button(row, R.id.live_close_cancel, activity.getString(R.string.str_live_cancel), v -> dialog.dismiss());
        DialogViews.button(row, R.id.live_close_ok, activity.getString(R.string.str_live_ok), v -> {
            dialog.dismiss();
            // exit runs after dismiss, so the dialog is already closed when exit starts.
            if (callBack != null) {
                callBack.exit();
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void showDialog() {
        // A finishing activity gets no dialog, so nothing is shown on a window that is going away.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
