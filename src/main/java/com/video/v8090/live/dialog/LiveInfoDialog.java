/*
 * Builds a notice dialog entirely in code: a column holding the title, the content and a button
 * that dismisses the dialog. It then passes the dialog and the column to DialogViews.show with the
 * caller's width ratio and gravity. Building it takes the whole job, so the constructor is the
 * only entry point.
 */
package com.video.v8090.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.live.mode.LiveInfoBean;
import com.video.v8090.view.DialogViews;

/**
 * 开播须知: 标题、内容和"知道了"。
 */
public class LiveInfoDialog extends Dialog {

    public LiveInfoDialog(Context context, float widthRatio, int gravity, LiveInfoBean.ObjBean obj) {
        super(context);
        LinearLayout content = DialogViews.column(context);
        // A null title or content becomes an empty string. obj itself must be non-null, or these
        // calls fail.
        DialogViews.text(content, obj.getTitle() == null ? "" : obj.getTitle());
        DialogViews.text(content, obj.getContent() == null ? "" : obj.getContent());
        DialogViews.button(content, context.getString(R.string.str_pk_know), v -> dismiss());
        DialogViews.show(this, content, widthRatio, gravity);
    }
}
