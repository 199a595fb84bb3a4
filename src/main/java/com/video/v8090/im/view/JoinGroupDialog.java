/*
 * Builds a dialog for paying a paid group's join fee, with the number of peas shown in the
 * message. Cancel closes it, and the pay button only shows a short unpaid toast while the dialog
 * stays open.
 */
package com.video.v8090.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.DialogViews;

/**
 * 收费群的入群支付: 显示要付的火豆数。支付由支付服务完成, 这里没有可用的支付服务 (它的替身总是
 * 回答"未支付"), 所以只提示未支付, 不通知 mListener; 付款成功时 mListener.onPayClick(订单号)。
 */
public class JoinGroupDialog extends Dialog {
    public OnPayClickListener mListener;

    public JoinGroupDialog(Context context, float widthRatio, int gravity, int peas) {
        super(context);
        LinearLayout content = DialogViews.column(context);
        // peas fills the format argument of R.string.im_join_fee.
        DialogViews.text(content, context.getString(R.string.im_join_fee, peas));
        LinearLayout row = DialogViews.row(content);
        DialogViews.button(row, R.id.tv_dialog_cancel, context.getString(R.string.im_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        DialogViews.button(row, R.id.tv_dialog_ok, context.getString(R.string.im_pay), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses getContext() from the Dialog rather than the constructor's context, because
                // the anonymous listener cannot capture a parameter that is not final.
                ToastUtils.showShort(getContext().getString(R.string.im_unpaid));
            }
        });
        DialogViews.show(this, content, widthRatio, gravity);
    }

    /**
     * onPayClick carries an order id, meant to be delivered once a payment succeeds.
     */
    public interface OnPayClickListener {
        void onPayClick(String orderId);
    }
}
