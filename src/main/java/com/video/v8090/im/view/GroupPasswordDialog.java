package com.video.v8090.im.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.video.v8090.R;

/**
 * 输入入群密码。
 */
public class GroupPasswordDialog extends ImDialog {
    public OnClickListener mListener;

    public GroupPasswordDialog(Context context, float widthRatio, int gravity) {
        super(context, widthRatio, gravity);
        text(context.getString(R.string.im_password_title));
        final EditText edit = edit(false);
        button(R.string.im_cancel, R.id.tv_dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        button(R.string.im_ok, R.id.tv_dialog_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onPasswordClick(edit.getText().toString());
                }
            }
        });
    }

    public interface OnClickListener {
        void onPasswordClick(String password);
    }
}
