/*
 * Builds a titled prompt in code through DialogViews, with a confirm button labeled by the caller
 * and a cancel button. Confirm dismisses the dialog and then calls the listener if one is set.
 * Cancel only dismisses and never notifies, so through this class the caller cannot tell cancel
 * apart from any other dismissal.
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
 * 提示对话框: 标题、内容、确认按钮 (文字由调用方给) 和取消。
 */
public class PwdDialog extends Dialog {
    private onClickSureListener mListener;

    public interface onClickSureListener {
        void clickSure();
    }

    public PwdDialog(Context context, String title, String content, String sure) {
        super(context);
        LinearLayout layout = DialogViews.column(context);
        // text returns the created view, so only the title is enlarged, to 18 in the sp unit that
        // TextView.setTextSize uses by default.
        DialogViews.text(layout, title).setTextSize(18);
        DialogViews.text(layout, content);
        DialogViews.button(layout, sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.clickSure();
                }
            }
        });
        DialogViews.button(layout, context.getString(R.string.str_mga_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        DialogViews.show(this, layout, 0.8f, Gravity.CENTER);
    }

    public void setClickSureListener(onClickSureListener listener) {
        mListener = listener;
    }
}
