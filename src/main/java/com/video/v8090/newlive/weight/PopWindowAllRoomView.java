package com.video.v8090.newlive.weight;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.video.v8090.R;

/**
 * 收费加密码的房间: 火豆数和密码, 确定后发消息 10 (火豆数) 和 11 (密码)。
 */
public class PopWindowAllRoomView {
    private final PopupWindow window;
    private final EditText price;
    private final EditText psd;

    public PopWindowAllRoomView(Activity activity, final Handler handler, int huoDou, String password) {
        LinearLayout panel = PkPopups.panel(activity);
        price = PkPopups.input(panel, R.id.pk_pop_price, R.string.str_pk_pop_price_hint, true);
        psd = PkPopups.input(panel, R.id.pk_pop_psd, R.string.str_pk_pop_psd_hint, false);
        window = PkPopups.popup(panel);
        LiveDialogs.button(panel, R.id.pk_pop_ok, activity.getString(R.string.str_live_ok), v -> {
            PkPopups.send(handler, 10, price.getText().toString());
            String text = psd.getText().toString().trim();
            PkPopups.send(handler, 11, text.isEmpty() ? null : text);
            window.dismiss();
        });
    }

    public void showPopupWindow(View anchor, int huoDou, String password) {
        price.setText(huoDou > 0 ? String.valueOf(huoDou) : "");
        psd.setText(password == null ? "" : password);
        PkPopups.show(window, anchor);
    }

    public void popDisMiss() {
        window.dismiss();
    }
}
