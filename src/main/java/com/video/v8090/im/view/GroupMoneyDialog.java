/*
 * Builds a dialog that asks for the group join fee and reports it to mListener as an int. Cancel
 * just closes it, and OK closes it only when the text parses as a number.
 */
package com.video.v8090.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 输入入群费用 (火豆, 0 为免费)。
 */
public class GroupMoneyDialog extends Dialog {
    public OnClickListener mListener;

    public GroupMoneyDialog(Context context, float widthRatio, int gravity) {
        super(context);
        LinearLayout content = DialogViews.column(context);
        DialogViews.text(content, context.getString(R.string.im_money_title));
        // The true flag is handed to DialogViews.input, which decides what the field accepts.
        final EditText edit = DialogViews.input(content, R.id.et_dialog, 0, true);
        LinearLayout row = DialogViews.row(content);
        DialogViews.button(row, R.id.tv_dialog_cancel, context.getString(R.string.im_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        DialogViews.button(row, R.id.tv_dialog_ok, context.getString(R.string.im_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming lets " 5 " parse as 5.
                String text = edit.getText().toString().trim();
                int money;
                try {
                    // Empty input means 0, "12" gives 12, and text such as "abc", or a number
                    // beyond the int range such as "99999999999", throws NumberFormatException.
                    money = text.isEmpty() ? 0 : Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    // Returns before dismiss, so the dialog stays open with the bad text still in
                    // place and no callback fires.
                    return;
                }
                dismiss();
                if (mListener != null) {
                    mListener.onMoneyClick(money);
                }
            }
        });
        DialogViews.show(this, content, widthRatio, gravity);
    }

    public interface OnClickListener {
        void onMoneyClick(int money);
    }
}
