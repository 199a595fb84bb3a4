package com.video.v8090.im.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.video.v8090.R;

/**
 * 输入群名称 (type 1, 默认) 或我在本群的昵称 (type 2); 确定后交给 mListener。
 */
public class GroupNameDialog extends ImDialog {
    public OnClickListener mListener;

    public GroupNameDialog(Context context, float widthRatio, int gravity) {
        this(context, widthRatio, gravity, 1);
    }

    public GroupNameDialog(Context context, float widthRatio, int gravity, int type) {
        super(context, widthRatio, gravity);
        text(context.getString(type == 2 ? R.string.im_nickname_title : R.string.im_group_name_title));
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
                    mListener.onTextClick(edit.getText().toString().trim());
                }
            }
        });
    }

    public interface OnClickListener {
        void onTextClick(String text);
    }
}
