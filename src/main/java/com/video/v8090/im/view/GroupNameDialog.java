/*
 * Builds one text-entry dialog used for two things: the group name (type 1) or my nickname in the
 * group (type 2). The type only changes the title text. OK closes the dialog and passes the
 * trimmed input to mListener, and Cancel only closes it.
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
 * 输入群名称 (type 1, 默认) 或我在本群的昵称 (type 2); 确定后交给 mListener。
 */
public class GroupNameDialog extends Dialog {
    public OnClickListener mListener;

    public GroupNameDialog(Context context, float widthRatio, int gravity) {
        // Any type other than 2, including this default of 1, shows the group name title.
        this(context, widthRatio, gravity, 1);
    }

    public GroupNameDialog(Context context, float widthRatio, int gravity, int type) {
        super(context);
        LinearLayout content = DialogViews.column(context);
        DialogViews.text(content, context.getString(type == 2 ? R.string.im_nickname_title : R.string.im_group_name_title));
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
                    // The text is trimmed but may be empty, so an empty check has to happen in the
                    // listener.
                    mListener.onTextClick(edit.getText().toString().trim());
                }
            }
        });
        DialogViews.show(this, content, widthRatio, gravity);
    }

    public interface OnClickListener {
        void onTextClick(String text);
    }
}
