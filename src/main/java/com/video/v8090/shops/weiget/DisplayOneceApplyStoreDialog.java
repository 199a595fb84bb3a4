/*
 * Notice dialog with one message and one action button, laid out through DialogViews. The
 * constructor builds and shows the layout. The button runs the callback set with setCallBack()
 * when one is set, so the callback may be set after construction.
 */
package com.video.v8090.shops.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 第一次申请开店时的说明, 确认后去申请。
 */
public class DisplayOneceApplyStoreDialog extends Dialog {
    private CallBack mCallBack;

    public interface CallBack {
        void callBack();
    }

    public DisplayOneceApplyStoreDialog(Context context, float ratio, int gravity) {
        super(context);
        LinearLayout layout = DialogViews.column(context);
        DialogViews.text(layout, context.getString(R.string.str_dos_msg));
        DialogViews.button(layout, context.getString(R.string.str_dos_go), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only runs the callback, and nothing happens while none is set.
                if (mCallBack != null) {
                    mCallBack.callBack();
                }
            }
        });
        // The caller's width ratio is scaled by 0.8, so a ratio of 1.0 is passed on as 0.8.
        DialogViews.show(this, layout, ratio * 0.8f, gravity);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
