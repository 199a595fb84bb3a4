/*
 * Builds a dialog that asks for a group password. OK closes it and passes the raw text to
 * mListener, and Cancel only closes it without a callback.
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
 * 输入入群密码。
 */
public class GroupPasswordDialog extends Dialog {
    public OnClickListener mListener;

    public GroupPasswordDialog(Context context, float widthRatio, int gravity) {
        super(context);
        LinearLayout content = DialogViews.column(context);
        DialogViews.text(content, context.getString(R.string.im_password_title));
        // The false flag is handed to DialogViews.input, just as the group name dialog does for
        // plain text.
        final EditText edit = DialogViews.input(content, R.id.et_dialog, 0, false);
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
                dismiss();
                if (mListener != null) {
                    // Unlike the name dialog, this text is not trimmed, so leading and trailing
                    // spaces reach the listener as part of the password, and empty input arrives
                    // as "".
                    mListener.onPasswordClick(edit.getText().toString());
                }
            }
        });
        DialogViews.show(this, content, widthRatio, gravity);
    }

    public interface OnClickListener {
        void onPasswordClick(String password);
    }
}
