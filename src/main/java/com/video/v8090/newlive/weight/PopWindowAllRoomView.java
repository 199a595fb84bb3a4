/*
 * Popup holding a price field and a password field. showPopupWindow fills both from the given
 * values and shows the popup under an anchor, and the confirm button posts what 10 and then what
 * 11 to the Handler before closing.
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
 * 收费加密码的房间: 火豆数和密码, 确定后发消息 10 (火豆数) 和 11 (密码)。
 */
public class PopWindowAllRoomView {
    private final PopupWindow window;
    private final EditText price;
    private final EditText psd;

    public PopWindowAllRoomView(Activity activity, final Handler handler, int huoDou, String password) {
        LinearLayout panel = DialogViews.column(activity);
        price = DialogViews.input(panel, R.id.pk_pop_price, R.string.str_pk_pop_price_hint, true);
        psd = DialogViews.input(panel, R.id.pk_pop_psd, R.string.str_pk_pop_psd_hint, false);
        window = DialogViews.popup(new PopupWindow(activity), panel);
        DialogViews.button(panel, R.id.pk_pop_ok, activity.getString(R.string.str_live_ok), v -> {
            // Price text goes out as typed, untrimmed and possibly empty; parsing is left to the
            // Handler.
            handler.sendMessage(Message.obtain(handler, 10, price.getText().toString()));
            String text = psd.getText().toString().trim();
            // Blank or space-only passwords are sent as null, e.g. "  " trims to "" and becomes
            // null.
            handler.sendMessage(Message.obtain(handler, 11, text.isEmpty() ? null : text));
            window.dismiss();
        });
    }

    public void showPopupWindow(View anchor, int huoDou, String password) {
        // Zero or negative amounts show as an empty field instead of "0".
        price.setText(huoDou > 0 ? String.valueOf(huoDou) : "");
        psd.setText(password == null ? "" : password);
        DialogViews.showBelow(window, anchor);
    }

    public void popDisMiss() {
        window.dismiss();
    }
}
