/*
 * Builds a Dialog with a title and one button per recommended item. Each button shows the name,
 * then a yuan sign and the price. A tap closes the dialog and opens ProductDetailTwoActivity with
 * the item's id as "goodsId". The dialog is built once in the constructor; showDialog and isShow
 * only act on that instance.
 */
package com.video.v8090.live.activity.shoping;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.mine.model.GoodsList;
import com.video.v8090.view.DialogViews;
import com.video.v8090.shoping.activity.ProductDetailTwoActivity;

import java.util.List;

/**
 * 直播间里主播推荐的商品; 点一件打开商品详情。
 */
public class FireShopingDialog {
    private final Dialog dialog;

    public FireShopingDialog(final Context context, List<GoodsList.ObjBean> goods, int type) {
        dialog = new Dialog(context);
        LinearLayout panel = DialogViews.panel(dialog, true);
        DialogViews.text(panel, 0, context.getString(R.string.str_live_goods_title));
        LinearLayout list = DialogViews.list(panel, R.id.live_goods_list);
        // An empty goods list leaves a panel with only the title.
        for (final GoodsList.ObjBean item : goods) {
            // For example, name "Tea" and price 12 give the label "Tea  ¥12".
            DialogViews.button(list, 0, item.getName() + "  \u00A5" + item.getPrice(), v -> {
                // The dialog is dismissed before the new screen starts, so it is not still open
                // when the user returns.
                dialog.dismiss();
                context.startActivity(new Intent(context, ProductDetailTwoActivity.class).putExtra("goodsId", item.getId()));
            });
        }
    }

    public void showDialog() {
        dialog.show();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}
