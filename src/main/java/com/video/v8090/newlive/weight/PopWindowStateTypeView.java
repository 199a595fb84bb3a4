/*
 * Lists room types in a popup column. setItems must run before showPopupWindow to fill it, and it
 * rebuilds the rows on each call. A tap updates the selection flags on the shared item list and
 * reports the tapped item to the Handler.
 */
package com.video.v8090.newlive.weight;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.v8090.newlive.module.TypeStateObj;
import com.video.v8090.view.DialogViews;

import java.util.ArrayList;

/**
 * 直播间类型: 每个类型一行, 点一行选中它并发消息 12 (obj 为 TypeStateObj)。
 */
public class PopWindowStateTypeView {
    private final Activity activity;
    private final Handler handler;
    private final LinearLayout panel;
    private final PopupWindow window;

    public PopWindowStateTypeView(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        panel = DialogViews.column(activity);
        window = DialogViews.popup(new PopupWindow(activity), panel);
    }

    public void setItems(final ArrayList<TypeStateObj> items) {
        panel.removeAllViews();
        for (final TypeStateObj item : items) {
            TextView row = DialogViews.text(panel, View.NO_ID, item.getTypeTitle());
            row.setOnClickListener(v -> {
                // Selection is by identity, so exactly the tapped object ends up selected and
                // every other entry in the same list is cleared, even if two entries look equal.
                for (TypeStateObj other : items) {
                    other.setSelectState(other == item);
                }
                handler.sendMessage(Message.obtain(handler, 12, item));
                window.dismiss();
            });
        }
    }

    public void showPopupWindow(View anchor) {
        DialogViews.showBelow(window, anchor);
    }
}
