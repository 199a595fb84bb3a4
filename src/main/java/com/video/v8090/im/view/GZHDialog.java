/*
 * Shows a dialog with a title and the name from R.string.str_gzh_name, plus a copy button that
 * closes the dialog and passes that name to mListener. The caller does the actual copying.
 */
package com.video.v8090.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 公众号: 显示公众号名称, "复制" 把名称交给 mListener。
 */
public class GZHDialog extends Dialog {
    public OnClickListener mListener;

    public interface OnClickListener {
        void onClick(String text);
    }

    public GZHDialog(Context context, float ratio, int gravity) {
        super(context);
        LinearLayout layout = DialogViews.column(context);
        // Read once and kept final, so the callback receives exactly the text shown in the dialog.
        final String name = context.getString(R.string.str_gzh_name);
        DialogViews.text(layout, context.getString(R.string.str_gzh_title));
        DialogViews.text(layout, name).setTextSize(20);
        DialogViews.button(layout, context.getString(R.string.str_gzh_copy), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onClick(name);
                }
            }
        });
        // The width is 80% of the ratio passed in, so a ratio of 0.9 gives 0.72.
        DialogViews.show(this, layout, ratio * 0.8f, gravity);
    }
}
