/*
 * Title-bar page whose body is an OrderFragment placed into the fl_order container.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;
import com.video.v8090.mine.fragment.OrderFragment;

/**
 * 我的订单: 标题栏下面是订单列表 (OrderFragment)。
 */
public class MyOrderActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_my_order;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // replace swaps out whatever fragment is in fl_order for a new OrderFragment each time
        // initView runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_order, new OrderFragment()).commit();
    }
}
