/*
 * Builds a dialog with a single prompt line and no buttons or listeners; ratio and gravity are
 * passed straight to DialogViews.show, so the caller chooses them.
 */
package com.video.v8090.mine.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 提示先设置密码。
 */
public class SetPasswordDialog extends Dialog {

    public SetPasswordDialog(Context context, float ratio, int gravity) {
        super(context);
        LinearLayout layout = DialogViews.column(context);
        DialogViews.text(layout, context.getString(R.string.str_tf_mine_set_ej_psd));
        DialogViews.show(this, layout, ratio, gravity);
    }
}
