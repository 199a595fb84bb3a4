/*
 * Displays activity_store_appli_success, needs no listener or view setup, and finishes when the
 * back view is tapped.
 */
package com.video.v8090.shops;

import butterknife.OnClick;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;

public class StoreAppliSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_appli_success;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Called from the binding's click listener on R.id.back.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
