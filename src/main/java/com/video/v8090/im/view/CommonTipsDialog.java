package com.video.v8090.im.view;

import android.content.Context;
import android.view.View;

import com.video.v8090.R;

/**
 * 一句提示, 取消或确定。
 */
public class CommonTipsDialog extends ImDialog {
    public OnClickListener mListener;

    public CommonTipsDialog(Context context, float widthRatio, int gravity, String msg) {
        super(context, widthRatio, gravity);
        text(msg);
        button(R.string.im_cancel, R.id.tv_dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancelClick();
                }
            }
        });
        button(R.string.im_ok, R.id.tv_dialog_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onSureClick();
                }
            }
        });
    }

    public interface OnClickListener {
        void onSureClick();

        void onCancelClick();
    }
}
