/*
 * Popup with one price field: showPopupWindow refills it and shows it under an anchor, and the
 * confirm button sends the text to the Handler as what 10, then closes.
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
 * 收费房间: 输入进房要付的火豆数, 确定后发消息 10 (obj 为输入的数)。
 */
public class PopWindowPayRoomView {
    private final PopupWindow window;
    private final EditText price;

    public PopWindowPayRoomView(Activity activity, final Handler handler, int huoDou) {
        LinearLayout panel = DialogViews.column(activity);
        price = DialogViews.input(panel, R.id.pk_pop_price, R.string.str_pk_pop_price_hint, true);
        window = DialogViews.popup(new PopupWindow(activity), panel);
        DialogViews.button(panel, R.id.pk_pop_ok, activity.getString(R.string.str_live_ok), v -> {
            // The text is sent as typed, so an empty field yields an empty string rather than
            // null.
            handler.sendMessage(Message.obtain(handler, 10, price.getText().toString()));
            window.dismiss();
        });
    }

    public void showPopupWindow(View anchor, int huoDou) {
        // A huoDou of 0 or less leaves the field empty, e.g. 0 shows "" while 30 shows "30".
        price.setText(huoDou > 0 ? String.valueOf(huoDou) : "");
        DialogViews.showBelow(window, anchor);
    }

    public void popDisMiss() {
        window.dismiss();
    }
}
