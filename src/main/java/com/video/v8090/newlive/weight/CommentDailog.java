/*
 * A dialog fragment built in code and pinned to the bottom at full width. On send, the text is
 * trimmed and ignored if empty; otherwise the field and stored draft are cleared, the dialog is
 * dismissed, and the text and checkbox state go to the listener. Prefill text and price may be set
 * before or after the view exists; they are stored in fields and applied then.
 */
package com.video.v8090.newlive.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 直播间的输入框: 文字和弹幕开关, 发送时交给 SendBackListener。
 */
@SuppressLint("ValidFragment")
public class CommentDailog extends DialogFragment {
    public interface SendBackListener {
        void sendBack(String text, boolean tanMuOpen);
    }

    /**
     * Set by the two-argument constructor or, after recreation, by onAttach from the host. It may
     * stay null, in which case sent text goes nowhere.
     */
    private SendBackListener listener;
    /**
     * Kept between view creations, so onCreateView can apply text that was set earlier.
     */
    private String editContent = "";
    private String huodouNum = "";
    private EditText input;
    private TextView price;

    public CommentDailog() {
    }

    public CommentDailog(Context context, SendBackListener listener) {
        this.listener = listener;
    }

    /** 系统重建 (如旋转) 时用空构造, 监听者取自宿主: 父 Fragment 或 Activity */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            Object host = getParentFragment() != null ? getParentFragment() : context;
            if (host instanceof SendBackListener) {
                listener = (SendBackListener) host;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        LinearLayout row = DialogViews.row(panel);
        final CheckBox danmu = new CheckBox(context);
        danmu.setId(R.id.live_comment_danmu);
        danmu.setText(R.string.str_live_danmu);
        row.addView(danmu);
        input = new EditText(context);
        input.setId(R.id.live_comment_input);
        input.setHint(R.string.str_live_say);
        input.setText(editContent);
        // Zero width with weight 1 makes the field fill the row space left by the checkbox and
        // button.
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        DialogViews.button(row, R.id.live_comment_send, context.getString(R.string.str_live_send), v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Clearing both the field and editContent keeps a sent message from coming back when
            // the view is rebuilt.
            input.setText("");
            editContent = "";
            // Dismissal comes before the callback, so the listener runs while the dialog is
            // already closing.
            dismiss();
            if (listener != null) {
                listener.sendBack(text, danmu.isChecked());
            }
        });
        price = DialogViews.text(panel, R.id.live_comment_price, "");
        showPrice();
        return panel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here, once the dialog and its window exist; both are
        // null-checked.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** 没有显示过时什么也不做 */
    @Override
    public void dismiss() {
        if (isAdded()) {
            super.dismiss();
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /** 预先填入的文字 (@某人) */
    public void setEditContent(String content) {
        editContent = content;
        // Before the view exists only the field changes, and onCreateView picks it up later.
        if (input != null) {
            input.setText(content);
        }
    }

    /** 每条弹幕的货豆数 */
    public void setHuodouNumStr(String num) {
        huodouNum = num;
        showPrice();
    }

    private void showPrice() {
        // isAdded guards getString, which needs an attached fragment. An empty count clears the
        // line.
        if (price != null && isAdded()) {
            price.setText(TextUtils.isEmpty(huodouNum) ? "" : getString(R.string.str_live_danmu_price, huodouNum));
        }
    }
}
