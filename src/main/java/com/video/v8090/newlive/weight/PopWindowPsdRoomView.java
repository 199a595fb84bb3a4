/*
 * Popup with one password field: showPopupWindow refills it and shows it under an anchor, and
 * confirming sends what 11 to the Handler and closes.
 */
package com.video.v8090.newlive.weight;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 密码房间: 输入进房密码, 确定后发消息 11 (obj 为密码, 空时 null)。
 */
public class PopWindowPsdRoomView {
    private final PopupWindow window;
    private final EditText psd;

    public PopWindowPsdRoomView(Activity activity, final Handler handler, String password) {
        LinearLayout panel = DialogViews.column(activity);
        psd = DialogViews.input(panel, R.id.pk_pop_psd, R.string.str_pk_pop_psd_hint, false);
        window = DialogViews.popup(new PopupWindow(activity), panel);
        DialogViews.button(panel, R.id.pk_pop_ok, activity.getString(R.string.str_live_ok), v -> {
            // Trimming before the empty check means a field of only spaces reports null, the same
            // as an empty one; otherwise the trimmed text is sent.
            String text = psd.getText().toString().trim();
            handler.sendMessage(Message.obtain(handler, 11, text.isEmpty() ? null : text));
            window.dismiss();
        });
    }

    public void showPopupWindow(View anchor, String password) {
        // A null password clears the field so a previous entry does not linger.
        psd.setText(password == null ? "" : password);
        DialogViews.showBelow(window, anchor);
    }

    public void popDisMiss() {
        window.dismiss();
    }
}
