/*
 * Screen for continuing a draft: fully editable, with the rejection panel hidden. Its bottom
 * buttons publish with state "3", save again as a draft with state "5", or delete the goods.
 */
package com.video.v8090.shops.mangergoods;

import android.view.View;
import android.widget.TextView;

import com.video.v8090.R;

/**
 * 草稿 (extra "goods", "shopsId"): 接着编辑后发布送审、再存草稿, 或删除。
 */
public class MangerGoodsDraftDetailActivity extends GoodsFormActivity {
    TextView shanchu;

    @Override
    protected boolean editable() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitleName.setText(R.string.str_shop_goods_draft);
        ((TextView) findViewById(R.id.qvxiao)).setText(R.string.str_shop_save_draft);
        findViewById(R.id.rel_shenpi).setVisibility(View.GONE);
    }

    @Override
    protected void onAction(int id) {
        // Delete is checked first; of the remaining buttons, only fabu submits for review and the
        // other saves a draft.
        if (id == R.id.shanchu) {
            delete();
        } else {
            save(id == R.id.fabu ? "3" : "5");
        }
    }
}
