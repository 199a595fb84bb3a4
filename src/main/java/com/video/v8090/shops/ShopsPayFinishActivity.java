/*
 * Shows a payment-finished screen. It reads the name, image URL and amount from intent extras,
 * shows them with a "¥" prefix on the amount, and closes when the tijiao view is tapped.
 */
package com.video.v8090.shops;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopsPayFinishActivity extends BaseActivity {
    @BindView(R.id.zx_head_icon)
    CircleImageView zxHeadIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tijiao)
    TextView tijiao;

    private String name1;
    private String img;
    private String menty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shops_finish_pay;
    }

    @Override
    protected void initView() {
        name1 = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
        menty = getIntent().getStringExtra("money");
        name.setText(name1);
        // The amount is used as received, and no number formatting is applied before it is shown.
        money.setText("¥" + menty);
        GlideUtil.setUserImgUrl(ShopsPayFinishActivity.this, img, zxHeadIcon);
    }

    @Override
    protected void initListener() {
        // Tapping tijiao only finishes this activity and returns to the previous screen.
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

}
