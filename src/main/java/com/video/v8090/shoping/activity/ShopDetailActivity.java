/*
 * Loads one shop by the seller id passed in the intent, then fills its header views and a
 * three-column goods grid. initView attaches the grid adapter over goodsList and then calls
 * loadShop. The success callback writes the shop fields into the views, replaces goodsList and
 * notifies the adapter. initListener reads mPhone, which initView assigns, so it relies on
 * initView having run first.
 */
package com.video.v8090.shoping.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.shoping.adapter.GoodsAdapter;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.GoodsBean;
import com.video.v8090.shoping.mode.ShopBean;
import com.video.v8090.shoping.mode.ShopResult;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺主页 (extra "sellerid"): 店铺招牌、名称、简介、电话、地址和店里的商品。
 */
public class ShopDetailActivity extends BaseActivity {
    private TextView mTitle;
    private ImageView mBanner;
    private ImageView mLogo;
    private TextView mName;
    private TextView mIntro;
    private TextView mPhone;
    private TextView mAddress;
    /**
     * Shared by reference with the GoodsAdapter built in initView. loadShop refills it in place,
     * so the adapter keeps seeing the same list.
     */
    private final List<GoodsBean> goodsList = new ArrayList<>();
    private RecyclerView mGoods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initView() {
        mTitle = findViewById(R.id.tv_title_name);
        mBanner = findViewById(R.id.iv_shop_banner);
        mLogo = findViewById(R.id.iv_shop_logo);
        mName = findViewById(R.id.tv_shop_name);
        mIntro = findViewById(R.id.tv_shop_intro);
        mPhone = findViewById(R.id.tv_shop_phone);
        mAddress = findViewById(R.id.tv_shop_address);
        mGoods = findViewById(R.id.rv_shop_goods);
        // Three columns, so seven goods take three rows of 3, 3 and 1.
        mGoods.setLayoutManager(new GridLayoutManager(this, 3));
        // flash is false, so cells always show the regular price and sales.
        GoodsAdapter adapter = new GoodsAdapter(this, goodsList, false);
        adapter.setOnGoodsClickListener(new GoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(GoodsBean goods) {
                startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("goodsId", goods.getId()));
            }
        });
        mGoods.setAdapter(adapter);
        // Runs after the adapter is attached, so the success callback can notify
        // mGoods.getAdapter() directly.
        loadShop();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The number is
                // whatever mPhone shows at tap time, so before loadShop succeeds it is the
                // layout's initial text.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone.getText())));
            }
        });
    }

    private void loadShop() {
        Map<String, Object> param = new HashMap<>();
        // A missing extra puts null under "sellerid". The map is passed to ShopHttp.body to build
        // the request.
        param.put("sellerid", getIntent().getStringExtra("sellerid"));
        HttpManager.get().subscriber(ShopHttp.api().getShopDetail(ShopHttp.body(param)),
                new ProgressObserver<ShopResult<ShopBean>>(this) {
                    @Override
                    public void onSuccess(ShopResult<ShopBean> result) {
                        // The status is a string. Comparing from the literal side treats a null
                        // status as failure instead of throwing. On failure the views keep their
                        // previous content.
                        if (!"200".equals(result.getStatus())) {
                            ToastUtils.showShort(result.getMsg());
                            return;
                        }
                        ShopBean shop = result.getObj();
                        mTitle.setText(shop.getName());
                        GoodsAdapter.showImage(mContext, shop.getBanner(), mBanner);
                        GoodsAdapter.showImage(mContext, shop.getLogo(), mLogo);
                        mName.setText(shop.getName());
                        mIntro.setText(shop.getIntro());
                        mPhone.setText(shop.getPhone());
                        // City and address are joined by one space, so city "A" and address "B"
                        // show as "A B".
                        mAddress.setText(shop.getCity() + " " + shop.getAddress());
                        // Clearing before addAll makes a repeated load replace the goods instead
                        // of appending them.
                        goodsList.clear();
                        goodsList.addAll(shop.getGoods());
                        mGoods.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
