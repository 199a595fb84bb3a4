/*
 * Reuses the shop form for editing. The current data is fetched with getShopInfo and passed to
 * fill, and the last button is relabelled as save. submit posts the form, plus the shop id from
 * the "sellerid" extra, to updateShopInfo.
 */
package com.video.v8090.shops;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.video.v8090.R;
import com.video.v8090.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改店铺资料 (extra "sellerid": 店铺 id): 表单填好现在的资料, 保存后关闭。
 */
public class UpdataShopInfoActivity extends ShopFormActivity {
    private String shopsId;

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.str_shop_info);
        bt_next_four.setText(R.string.str_shop_save);
        shopsId = getIntent().getStringExtra("sellerid");
        ShopsHttp.send(this, ShopsHttp.api().getShopInfo(ShopsHttp.body(new HashMap<>())), JsonObject.class, this::fill);
    }

    @Override
    protected void submit(Map<String, Object> form) {
        // If the "sellerid" extra was absent, this key holds a null value in the map.
        form.put("shopsId", shopsId);
        // Only a success status closes the screen. On an error status or a failure the message is
        // toasted and the form stays open for another try.
        ShopsHttp.send(this, ShopsHttp.api().updateShopInfo(ShopsHttp.body(form)), JsonObject.class, (JsonObject shop) -> {
            ToastUtils.showShort(getString(R.string.str_shop_saved));
            finish();
        });
    }
}
