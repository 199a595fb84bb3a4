package com.video.v8090.im.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.v8090.R;

/**
 * 群聊各个小对话框的共同样子: 宽度为屏幕的 widthRatio 倍, 按 gravity 放置; 竖排一段文字或输入框,
 * 下面一排按钮。
 */
class ImDialog extends Dialog {
    protected final LinearLayout content;
    private final LinearLayout buttons;

    ImDialog(Context context, float widthRatio, int gravity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        content.setPadding(pad, pad, pad, pad);
        buttons = new LinearLayout(context);
        buttons.setGravity(android.view.Gravity.END);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    TextView text(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(0, 0, 0, dp(12));
        content.addView(view);
        return view;
    }

    EditText edit(boolean number) {
        EditText edit = new EditText(getContext());
        edit.setId(R.id.et_dialog);
        edit.setInputType(number ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        content.addView(edit);
        return edit;
    }

    /** 加一个按钮 (最先加的在左边)。 */
    TextView button(int textId, int id, View.OnClickListener listener) {
        if (buttons.getParent() == null) {
            content.addView(buttons);
        }
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(textId);
        view.setTextColor(getContext().getResources().getColor(R.color.title_bar));
        view.setTextSize(16);
        view.setPadding(dp(16), dp(8), dp(16), dp(8));
        view.setOnClickListener(listener);
        buttons.addView(view);
        return view;
    }
}
