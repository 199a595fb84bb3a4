/*
 * Read-only screen for goods that are on shelf, off shelf or in review. A missing state counts as
 * "1", on shelf. State "3" hides the action button. "1" labels it off-shelf and sends "2" through
 * change(); any other state labels it on-shelf and sends "1". The other button just closes.
 */
package com.video.v8090.shops.mangergoods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.video.v8090.R;

/**
 * 已发布、已下架或审核中的商品 (extra "goods", "shopsId"), 只能看: 已发布的可以下架, 已下架的可以
 * 重新上架, 审核中的没有按钮。
 */
public class PutawayGoodsDetailActivity extends GoodsFormActivity {
    CheckBox diPu;
    CheckBox diTi;
    ImageView ivJinggao;
    TextView tvMes;
    RelativeLayout relShenpi;
    TextView shanchu;

    @Override
    protected boolean editable() {
        return false;
    }

    @Override
    protected void initView() {
        // Must come before super.initView(), which reads dipu and diti to set their checked state
        // and to disable them.
        dipu = diPu;
        diti = diTi;
        super.initView();
        tvTitleName.setText(R.string.str_shop_goods_detail);
        relShenpi.setVisibility(View.GONE);
        shanchu.setVisibility(View.GONE);
        qvxiao.setText(R.string.str_shop_cancel);
        // A null state is read as "1", the same default onAction() uses when choosing the change()
        // value.
        String state = goods.state == null ? "1" : goods.state;
        fabu.setVisibility("3".equals(state) ? View.GONE : View.VISIBLE);
        fabu.setText("1".equals(state) ? R.string.str_shop_off_shelf : R.string.str_shop_on_shelf);
    }

    @Override
    protected void onAction(int id) {
        if (id == R.id.qvxiao) {
            finish();
        } else if (id == R.id.fabu) {
            change(goods.state == null || "1".equals(goods.state) ? "2" : "1");
        }
    }
}
