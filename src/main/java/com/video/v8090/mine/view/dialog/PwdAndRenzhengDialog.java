/*
 * Builds a dialog with a message and two buttons in code through DialogViews. Each button calls
 * choose with its index: 0 for the first and 1 for the second. choose dismisses the dialog first
 * and then notifies the listener; if none is set, the tap only closes the dialog.
 */
package com.video.v8090.mine.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 提现前既没设二级密码也没实名认证: 选 0 去设置二级密码, 1 去实名认证。
 */
public class PwdAndRenzhengDialog extends Dialog {
    /**
     * Set after construction through setClickSureListener; it may stay null, which choose allows.
     */
    private onClickSureListener mListener;

    public interface onClickSureListener {
        void clickSure(int i);
    }

    public PwdAndRenzhengDialog(Context context) {
        super(context);
        LinearLayout layout = DialogViews.column(context);
        DialogViews.text(layout, context.getString(R.string.str_prd_msg));
        DialogViews.button(layout, context.getString(R.string.str_tf_go_set), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(0);
            }
        });
        DialogViews.button(layout, context.getString(R.string.str_mpa_go_real_auth), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(1);
            }
        });
        DialogViews.show(this, layout, 0.8f, Gravity.CENTER);
    }

    private void choose(int i) {
        dismiss();
        if (mListener != null) {
            mListener.clickSure(i);
        }
    }

    public void setClickSureListener(onClickSureListener listener) {
        mListener = listener;
    }
}
