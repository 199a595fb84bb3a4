package com.video.v8090.newlive.weight;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.video.v8090.R;

/**
 * 密码房间: 输入进房密码, 确定后发消息 11 (obj 为密码, 空时 null)。
 */
public class PopWindowPsdRoomView {
    private final PopupWindow window;
    private final EditText psd;

    public PopWindowPsdRoomView(Activity activity, final Handler handler, String password) {
        LinearLayout panel = PkPopups.panel(activity);
        psd = PkPopups.input(panel, R.id.pk_pop_psd, R.string.str_pk_pop_psd_hint, false);
        window = PkPopups.popup(panel);
        LiveDialogs.button(panel, R.id.pk_pop_ok, activity.getString(R.string.str_live_ok), v -> {
            String text = psd.getText().toString().trim();
            PkPopups.send(handler, 11, text.isEmpty() ? null : text);
            window.dismiss();
        });
    }

    public void showPopupWindow(View anchor, String password) {
        psd.setText(password == null ? "" : password);
        PkPopups.show(window, anchor);
    }

    public void popDisMiss() {
        window.dismiss();
    }
}
