package com.video.v8090.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.video.v8090.R;

/**
 * 提示对话框: 一句提示、确定和取消。确定把构造时给的 type 交给 mListener (调用方据此决定去哪)。
 */
public class CommonTipsTypeDialog extends Dialog {
    public OnClickListener mListener;

    public interface OnClickListener {
        void onCancelClick();

        void onSureClick(String type);
    }

    public CommonTipsTypeDialog(Context context, float ratio, int gravity, String tips, final String type) {
        super(context);
        LinearLayout layout = DialogViews.column(context);
        DialogViews.text(layout, tips);
        DialogViews.button(layout, context.getString(R.string.str_tips_sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onSureClick(type);
                }
            }
        });
        DialogViews.button(layout, context.getString(R.string.str_tips_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancelClick();
                }
            }
        });
        DialogViews.show(this, layout, ratio * 0.8f, gravity);
    }
}
