/*
 * Screen for publishing new goods. Without a "goods" extra the base form starts empty; delete and
 * the rejection panel are hidden. Publish saves with state "3", and the other bottom button saves
 * a draft with state "5".
 */
package com.video.v8090.shops.mangergoods;

import com.video.v8090.R;

/**
 * 发布商品 (extra "shopsId"): 发布后送审并回 RESULT_OK, "存草稿"存进草稿箱。
 */
public class MangerGoodsPushActivity extends GoodsFormActivity {

    @Override
    protected boolean editable() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitleName.setText(R.string.str_shop_push_goods);
        qvxiao.setText(R.string.str_shop_save_draft);
        findViewById(R.id.shanchu).setVisibility(android.view.View.GONE);
        findViewById(R.id.rel_shenpi).setVisibility(android.view.View.GONE);
    }

    @Override
    protected void onAction(int id) {
        save(id == R.id.fabu ? "3" : "5");
    }
}
