/*
 * Builds a two-button confirm dialog around one message line. Both buttons close the dialog first
 * and then report the choice to mListener, if one is set.
 */
package com.video.v8090.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 一句提示, 取消或确定。
 */
public class CommonTipsDialog extends Dialog {
    /**
     * Public and read only at click time, so callers can assign it any time after construction and
     * before the user taps.
     */
    public OnClickListener mListener;

    public CommonTipsDialog(Context context, float widthRatio, int gravity, String msg) {
        super(context);
        LinearLayout content = DialogViews.column(context);
        DialogViews.text(content, msg);
        LinearLayout row = DialogViews.row(content);
        DialogViews.button(row, R.id.tv_dialog_cancel, context.getString(R.string.im_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, so a listener that opens another
                // dialog does not stack it over this one.
                dismiss();
                if (mListener != null) {
                    mListener.onCancelClick();
                }
            }
        });
        DialogViews.button(row, R.id.tv_dialog_ok, context.getString(R.string.im_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onSureClick();
                }
            }
        });
        // Hands the finished layout, width ratio and gravity to DialogViews.show, which places the
        // content in this dialog.
        DialogViews.show(this, content, widthRatio, gravity);
    }

    public interface OnClickListener {
        void onSureClick();

        void onCancelClick();
    }
}
