/*
 * Shows an order found by a verification code and lets the seller confirm it. The constructor
 * builds and shows the whole dialog: the code as the title, then the order number, one row per
 * item, the paid total, and confirm and cancel buttons. Confirm calls verify(), which posts the
 * code and the seller id through ShopsHttp. On success it shows a toast and closes the dialog.
 */
package com.video.v8090.shops.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.shops.ShopsHttp;
import com.video.v8090.shops.bean.ShopOrder;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.DialogViews;

import java.util.HashMap;
import java.util.Map;

/**
 * 核销码查到的订单: 显示订单号、商品和金额; 确认核销后这个码就用掉了。
 */
public class VerificationDialog extends Dialog {
    private final Activity activity;
    /**
     * The verification code as scanned; it appears in the title and is sent again on confirm.
     */
    private final String code;
    /**
     * Sent as sellerId, so the server checks the code against this shop.
     */
    private final String shopsId;

    public VerificationDialog(Activity activity, ShopOrder order, String code, String shopsId) {
        super(activity);
        this.activity = activity;
        this.code = code;
        this.shopsId = shopsId;
        LinearLayout layout = DialogViews.column(activity);
        DialogViews.text(layout, activity.getString(R.string.str_shop_check_title, code));
        DialogViews.text(layout, activity.getString(R.string.str_shop_order_no) + " " + order.getUnitNo());
        // One text row per order item, in the order getItems() returns them, each formatted from
        // name, count and price.
        for (ShopOrder.Item item : order.getItems()) {
            DialogViews.text(layout, activity.getString(R.string.str_shop_item_row, item.getName(), item.getCount(), item.getPrice()));
        }
        DialogViews.text(layout, activity.getString(R.string.str_shop_paid) + " ¥" + order.getTotalAmount());
        DialogViews.button(layout, activity.getString(R.string.str_shop_check_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
        DialogViews.button(layout, activity.getString(R.string.str_shop_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog gets its layout here, centered at a 0.85 width ratio, so showDialog() only
        // has to call show().
        DialogViews.show(this, layout, 0.85f, android.view.Gravity.CENTER);
    }

    public void showDialog() {
        show();
    }

    /**
     * The dialog stays open until the request succeeds; the success callback then shows the
     * checked toast and dismisses it.
     */
    private void verify() {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("sellerId", shopsId);
        ShopsHttp.send(activity, ShopsHttp.api().verificationCode(ShopsHttp.body(map)), ShopOrder.class, (ShopOrder done) -> {
            ToastUtils.showShort(activity.getString(R.string.str_shop_checked));
            dismiss();
        });
    }
}
