/*
 * Builds a confirmation dialog in code through DialogViews and reports the choice to a CallBack.
 * showDialog stores the user, fills the text line and shows the dialog. Both buttons dismiss the
 * dialog and then pass the stored user back, so a cancel result also carries the user.
 */
package com.video.v8090.mine.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.mine.model.DependHelpOtherObj;
import com.video.v8090.view.DialogViews;

/**
 * 帮人开通的确认: 显示找到的用户; "帮TA开通" 回调 flag 1 和这个用户, 取消回调 flag 0。
 */
public class DependingHelpDialog extends Dialog {

    public interface CallBack {
        void onResult(int flag, DependHelpOtherObj.HelpOtherObj user);
    }

    private final CallBack callBack;
    private final TextView userView;
    /**
     * Not final: each showDialog replaces it, so the callback reports whichever user was shown
     * last.
     */
    private DependHelpOtherObj.HelpOtherObj user;

    public DependingHelpDialog(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        LinearLayout layout = DialogViews.column(context);
        userView = DialogViews.text(layout, "");
        DialogViews.button(layout, context.getString(R.string.str_dda_release), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                DependingHelpDialog.this.callBack.onResult(1, user);
            }
        });
        DialogViews.button(layout, context.getString(R.string.str_tips_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                DependingHelpDialog.this.callBack.onResult(0, user);
            }
        });
        DialogViews.show(this, layout, 0.8f, Gravity.CENTER);
    }

    public void showDialog(DependHelpOtherObj.HelpOtherObj user) {
        this.user = user;
        // user must not be null, since its getters are called directly; for example, nickname A
        // with number 1001 shows as "A (1001)".
        userView.setText(user.getNickname() + " (" + user.getUserNo() + ")");
        show();
    }
}
