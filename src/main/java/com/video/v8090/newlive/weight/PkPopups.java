package com.video.v8090.newlive.weight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 开播设置里的小弹窗 (收费、密码、两者) 共用的部分: 白底竖排面板, 输入框, 确定后把值发给主播页的 Handler。
 */
final class PkPopups {
    private PkPopups() {
    }

    static PopupWindow popup(LinearLayout content) {
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        return window;
    }

    static LinearLayout panel(Activity activity) {
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int pad = LiveDialogs.dp(activity, 10);
        panel.setPadding(pad, pad, pad, pad);
        return panel;
    }

    static EditText input(LinearLayout panel, int id, int hint, boolean number) {
        EditText edit = new EditText(panel.getContext());
        edit.setId(id);
        edit.setHint(hint);
        edit.setTextColor(Color.parseColor("#FF212121"));
        edit.setInputType(number ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        edit.setMinWidth(LiveDialogs.dp(panel.getContext(), 160));
        panel.addView(edit);
        return edit;
    }

    static void send(Handler handler, int what, Object obj) {
        Message msg = Message.obtain(handler, what, obj);
        handler.sendMessage(msg);
    }

    static void show(PopupWindow window, View anchor) {
        if (anchor != null && anchor.getWindowToken() != null) {
            window.showAsDropDown(anchor);
        }
    }
}
