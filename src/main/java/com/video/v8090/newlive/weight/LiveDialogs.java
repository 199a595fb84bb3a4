package com.video.v8090.newlive.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 直播间各个弹框共用的样子: 底部 (或居中) 的白底竖排面板, 标题、按钮、可滚动的列表。
 */
public final class LiveDialogs {
    private LiveDialogs() {
    }

    /** 白底的竖排面板放进对话框, 返回面板 */
    public static LinearLayout panel(Dialog dialog, boolean bottom) {
        Context context = dialog.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 12);
        panel.setPadding(pad, pad, pad, pad);
        dialog.setContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return panel;
    }

    public static TextView text(ViewGroup parent, int id, CharSequence text) {
        TextView view = new TextView(parent.getContext());
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.parseColor("#FF212121"));
        view.setPadding(0, dp(parent.getContext(), 4), 0, dp(parent.getContext(), 4));
        parent.addView(view);
        return view;
    }

    public static Button button(ViewGroup parent, int id, CharSequence text, View.OnClickListener listener) {
        Button button = new Button(parent.getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button);
        return button;
    }

    /** 可滚动的竖排列表 (最高 300dp) */
    public static LinearLayout list(ViewGroup parent, int id) {
        ScrollView scroll = new ScrollView(parent.getContext());
        LinearLayout list = new LinearLayout(parent.getContext());
        list.setId(id);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        parent.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(parent.getContext(), 300)));
        return list;
    }

    /** 横排的一行 */
    public static LinearLayout row(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        parent.addView(row);
        return row;
    }

    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
