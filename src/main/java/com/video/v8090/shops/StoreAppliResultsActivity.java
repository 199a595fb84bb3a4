/*
 * Runs the shop application form and posts the entered data as an application through submit. When
 * the intent carries a rejection result, the reason is shown and the shop's stored data is fetched
 * and passed to fill.
 */
package com.video.v8090.shops;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.video.v8090.R;
import com.video.v8090.shops.bean.CheckShopsStatusBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 开店申请表 (四步)。审核没通过时 (extra "objdata": 审核结果) 显示原因, 并把上次提交的资料填好;
 * 提交后进入"审核中"页面。
 */
public class StoreAppliResultsActivity extends ShopFormActivity {
    TextView tv_subscri;

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.title_shop_apply);
        CheckShopsStatusBean.ObjBean result = (CheckShopsStatusBean.ObjBean) getIntent().getSerializableExtra("objdata");
        // With no rejection result, as in a first application, the reason line is hidden and
        // nothing is fetched.
        tv_subscri.setVisibility(result == null ? View.GONE : View.VISIBLE);
        if (result != null) {
            tv_subscri.setText(getString(R.string.str_shop_rejected, result.getReason()));
            // getShopInfo is posted with an empty parameter map, and the answer's obj goes to fill
            // as a JsonObject.
            ShopsHttp.send(this, ShopsHttp.api().getShopInfo(ShopsHttp.body(new HashMap<>())), JsonObject.class, this::fill);
        }
    }

    @Override
    protected void submit(Map<String, Object> form) {
        // The returned obj is read as a String and not used; a success status alone moves on.
        // finish removes the form, so pressing back does not return to it.
        ShopsHttp.send(this, ShopsHttp.api().applyStore(ShopsHttp.body(form)), String.class, (String shopId) -> {
            startActivity(new Intent(this, StoreAppliSuccessActivity.class));
            finish();
        });
    }
}
