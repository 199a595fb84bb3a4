/*
 * Builds a share dialog from the activity with the title, the link, a copy button and a cancel
 * button; the constructor passes the layout to DialogViews.show, and showDialog calls show on the
 * dialog.
 */
package com.video.v8090.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.util.ToastUtils;

/**
 * 分享对话框: 标题和要分享的链接; "复制链接"把链接放进剪贴板, 再由用户发给好友。
 */
public class ShareLiveDialog {
    private final Dialog dialog;

    public ShareLiveDialog(Context context, final String url, Activity activity, int type, String title) {
        // The Dialog is created on the activity, not the context argument, so it belongs to that
        // activity.
        dialog = new Dialog(activity);
        LinearLayout layout = DialogViews.column(activity);
        DialogViews.text(layout, title).setTextSize(18);
        DialogViews.text(layout, url);
        DialogViews.button(layout, activity.getString(R.string.str_share_copy), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the title and its text is the url; the copy toast appears
                // before the dialog closes.
                clipboard.setPrimaryClip(ClipData.newPlainText(title, url));
                ToastUtils.showShort(v.getContext().getString(R.string.str_share_copied));
                dialog.dismiss();
            }
        });
        DialogViews.button(layout, activity.getString(R.string.str_tips_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        DialogViews.show(dialog, layout, 1.0f, Gravity.BOTTOM);
    }

    public void showDialog() {
        dialog.show();
    }
}
