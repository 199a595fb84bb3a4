/*
 * Editing screen for a rejected goods: fully editable, with the delete button hidden. The
 * rejection panel is shown only when goods.reason is set. Publish resubmits with state "3", and
 * the other bottom button saves a draft with state "5".
 */
package com.video.v8090.shops.mangergoods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.video.v8090.R;

/**
 * 审核失败的商品 (extra "goods", "shopsId"): 显示原因, 改好后重新送审, 或存为草稿。
 */
public class MangerGoodsDetailActivity extends GoodsFormActivity {
    ImageView mIvJinggao;
    TextView mTvMes;
    RelativeLayout mRelShenpi;

    @Override
    protected boolean editable() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitleName.setText(R.string.str_shop_goods_detail);
        ((TextView) findViewById(R.id.qvxiao)).setText(R.string.str_shop_save_draft);
        findViewById(R.id.shanchu).setVisibility(View.GONE);
        // The panel is hidden when reason is null, but the message text is still formatted with
        // that null.
        mRelShenpi.setVisibility(goods.reason == null ? View.GONE : View.VISIBLE);
        mTvMes.setText(getString(R.string.str_shop_goods_rejected, goods.reason));
    }

    @Override
    protected void onAction(int id) {
        // Delete is hidden, so only fabu and qvxiao reach here; anything but fabu saves a draft.
        save(id == R.id.fabu ? "3" : "5");
    }
}
