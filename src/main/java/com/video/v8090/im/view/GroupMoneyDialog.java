package com.video.v8090.im.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.video.v8090.R;

/**
 * 输入入群费用 (火豆, 0 为免费)。
 */
public class GroupMoneyDialog extends ImDialog {
    public OnClickListener mListener;

    public GroupMoneyDialog(Context context, float widthRatio, int gravity) {
        super(context, widthRatio, gravity);
        text(context.getString(R.string.im_money_title));
        final EditText edit = edit(true);
        button(R.string.im_cancel, R.id.tv_dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        button(R.string.im_ok, R.id.tv_dialog_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edit.getText().toString().trim();
                dismiss();
                if (mListener != null) {
                    mListener.onMoneyClick(text.isEmpty() ? 0 : Integer.parseInt(text));
                }
            }
        });
    }

    public interface OnClickListener {
        void onMoneyClick(int money);
    }
}
