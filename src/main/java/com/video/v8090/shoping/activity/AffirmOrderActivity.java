/*
 * Shows one item bought at a fixed count of 1 and lets the buyer submit it. initView starts two
 * requests: the goods detail, which sets goods and shop and fills the price, delivery and seller
 * sections, and the address lookup shared with AffirmCartOrderActivity. The flash extra and the
 * goods mode, where "1" means express, decide the price, the freight and whether the address or
 * pickup section shows. Commit needs the goods loaded and, for express, an address, then passes
 * the new order to OrderPay.
 */
package com.video.v8090.shoping.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.activity.shoping.AddressAddActivity;
import com.video.v8090.live.activity.shoping.AddressListActivity;
import com.video.v8090.shoping.adapter.GoodsAdapter;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.AddressBean;
import com.video.v8090.shoping.mode.GoodsBean;
import com.video.v8090.shoping.mode.GoodsDetailBean;
import com.video.v8090.shoping.mode.ShopBean;
import com.video.v8090.shoping.mode.ShopResult;
import com.video.v8090.shoping.mode.Shoporder;
import com.video.v8090.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单 (extra "goodsId", "flash" 按抢购价): 收货地址 (快递) 或自提地址 (到店自提)、商品、配送方式和时间、
 * 卖家电话和位置、备注、运费和合计; 提交后去支付。
 */
public class AffirmOrderActivity extends BaseActivity {
    /**
     * Package-private so AffirmCartOrderActivity starts the same address screens with this code
     * and checks it in its own onActivityResult.
     */
    static final int REQUEST_ADDRESS = 1;

    TextView mTvTitleName;
    ImageView mIvDizhi;
    TextView mTvName;
    TextView mTvPhone;
    TextView mTvAddress;
    ImageView mIvJinru;
    RelativeLayout mRelAddress;
    TextView mTvNoAddress;
    RelativeLayout mRelNoAddress;
    RelativeLayout mRelDizhi;
    TextView mTvShopName;
    ImageView mIvProduct;
    TextView mTvProductName;
    TextView mTvCount;
    TextView mTvProductDetail;
    TextView mPrice;
    TextView mTvPeisong;
    RelativeLayout mRelPeisongMode;
    EditText mEtBeizhu;
    TextView mTvCommit;
    TextView mTvTotal;
    TextView mTvHeji;
    TextView tv_money;
    TextView tv_kuaidi;
    TextView tv_buy_count;
    ImageView iv_weizhi;
    TextView mPeisongTime;
    TextView mTvPeisongTime;
    TextView mTihuoAddress;
    TextView mj_phone_num;
    TextView mj_address;
    TextView tv_totalCount;
    RelativeLayout mRelTihuo;

    /**
     * Final and 1, so every total here is for a single unit; it still goes to the server as the
     * count parameter.
     */
    private final int count = 1;
    /**
     * goods and shop stay null until the detail request succeeds; flash, express and commit read
     * goods, so they run only after that.
     */
    private GoodsBean goods;
    private ShopBean shop;
    private AddressBean address;
    private OrderPay orderPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_affirm_order;
    }

    @Override
    protected void initView() {
        mTvTitleName.setText(R.string.str_mall_affirm_order);
        orderPay = new OrderPay(this);
        loadGoods();
        loadAddress(this, new AddressCallback() {
            @Override
            public void onAddress(AddressBean bean) {
                showAddress(bean);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    interface AddressCallback {
        void onAddress(AddressBean address);
    }

    /** 取默认收货地址 (没有默认时取第一个, 没有地址时为 null)。 */
    static void loadAddress(final BaseActivity activity, final AddressCallback callback) {
        HttpManager.get().subscriber(ShopHttp.api().getAddressList(ShopHttp.body(new HashMap<String, Object>())),
                new SimpleObserver<ShopResult<List<AddressBean>>>() {
                    @Override
                    public void onSuccess(ShopResult<List<AddressBean>> result) {
                        // A status other than "200" still calls back with null, so the screen
                        // falls to its no-address state; onFailure below does not call back at
                        // all.
                        if (!"200".equals(result.getStatus())) {
                            ToastUtils.showShort(result.getMsg());
                            callback.onAddress(null);
                            return;
                        }
                        // Starts from the first entry and lets each default override it, so with
                        // [A, B default, C default] C wins, and an empty list yields null.
                        AddressBean chosen = result.getObj().isEmpty() ? null : result.getObj().get(0);
                        for (AddressBean bean : result.getObj()) {
                            if (bean.isDefault()) {
                                chosen = bean;
                            }
                        }
                        callback.onAddress(chosen);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void showAddress(AddressBean bean) {
        address = bean;
        mRelAddress.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        mRelNoAddress.setVisibility(bean == null ? View.VISIBLE : View.GONE);
        if (bean != null) {
            mTvName.setText(bean.getName());
            mTvPhone.setText(bean.getPhone());
            mTvAddress.setText(bean.getArea() + " " + bean.getDetail());
        }
    }

    private void loadGoods() {
        Map<String, Object> param = new HashMap<>();
        param.put("goodsId", getIntent().getStringExtra("goodsId"));
        HttpManager.get().subscriber(ShopHttp.api().getGoodsDetail(ShopHttp.body(param)),
                new ProgressObserver<ShopResult<GoodsDetailBean>>(this) {
                    @Override
                    public void onSuccess(ShopResult<GoodsDetailBean> result) {
                        if ("200".equals(result.getStatus())) {
                            showGoods(result.getObj());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private boolean flash() {
        // The flash extra alone is not enough: a null or empty flash price falls back to the
        // normal price.
        return getIntent().getBooleanExtra("flash", false) && goods.getFlashPrice() != null
                && !goods.getFlashPrice().isEmpty();
    }

    private boolean express() {
        // Goods mode "1" is express; any other value, null included, is treated as pickup.
        return "1".equals(goods.getMode());
    }

    private void showGoods(GoodsDetailBean detail) {
        goods = detail.getGoods();
        shop = detail.getShop();
        // The chosen price string is shown unrounded, while money, freight and total are rounded
        // half up to two places.
        String price = flash() ? goods.getFlashPrice() : goods.getPrice();
        BigDecimal money = new BigDecimal(price).multiply(BigDecimal.valueOf(count));
        BigDecimal freight = express() ? new BigDecimal(goods.getFreight()) : BigDecimal.ZERO;
        // Express example: price "9.90" x 1 plus freight "6" gives 15.90; for pickup the freight
        // is 0 and the total is 9.90.
        String total = money.add(freight).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        mTvShopName.setText(shop.getName());
        GoodsAdapter.showImage(this, goods.getImg(), mIvProduct);
        mTvProductName.setText(goods.getName());
        mTvProductDetail.setText(goods.getSpecs());
        mPrice.setText(getString(R.string.str_mall_price, price));
        mTvCount.setText(getString(R.string.str_mall_count, count));
        tv_buy_count.setText(getString(R.string.str_mall_total_count, count));
        tv_totalCount.setText(getString(R.string.str_mall_total_count, count));
        tv_money.setText(getString(R.string.str_mall_price, money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        tv_kuaidi.setText(getString(R.string.str_mall_price, freight.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        // The same total string feeds both total labels, so they cannot disagree.
        mTvTotal.setText(getString(R.string.str_mall_price, total));
        mTvHeji.setText(getString(R.string.str_mall_price, total));
        mTvPeisong.setText(express() ? R.string.str_mall_mode_express : R.string.str_mall_mode_pickup);
        mPeisongTime.setText(express() ? R.string.str_mall_send_time : R.string.str_mall_pickup_time);
        mTvPeisongTime.setText(express() ? R.string.str_mall_send_time_value : R.string.str_mall_pickup_time_value);
        // Exactly one of the address section and the pickup section is visible, chosen by the same
        // mode check used in commit.
        mRelDizhi.setVisibility(express() ? View.VISIBLE : View.GONE);
        mRelTihuo.setVisibility(express() ? View.GONE : View.VISIBLE);
        mTihuoAddress.setText(shop.getCity() + " " + shop.getAddress());
        mj_address.setText(shop.getAddress());
        mj_phone_num.setText(shop.getPhone());
    }

    private void commit() {
        // Only express orders require an address; this matches the section showGoods made visible.
        if (express() && address == null) {
            ToastUtils.showShort(R.string.str_mall_choose_address);
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("goodsId", goods.getId());
        param.put("count", count);
        // Only the flash flag is sent, not the price shown here; it is "1" only when flash() held.
        param.put("flash", flash() ? "1" : "0");
        param.put("addressId", address == null ? "" : address.getId());
        // The remark is sent as typed, untrimmed and possibly empty.
        param.put("remark", mEtBeizhu.getText().toString());
        HttpManager.get().subscriber(ShopHttp.api().insertShopOrder(ShopHttp.body(param)), new ProgressObserver<Shoporder>(this) {
            @Override
            public void onSuccess(Shoporder shoporder) {
                if ("200".equals(shoporder.getStatus())) {
                    // On success the order object returned by the server goes to OrderPay; on any
                    // other status the server message is shown and nothing else changes.
                    orderPay.pay(shoporder.getObj());
                } else {
                    ToastUtils.showShort(shoporder.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rel_address:
                startActivityForResult(new Intent(this, AddressListActivity.class).putExtra("from", "affirm"), REQUEST_ADDRESS);
                break;
            case R.id.rel_no_address:
                startActivityForResult(new Intent(this, AddressAddActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.tv_commit:
                // Ignored until the goods detail has loaded, since commit reads goods.
                if (goods != null) {
                    commit();
                }
                break;
            case R.id.iv_weizhi:
                if (shop != null) {
                    // Coordinates go into the geo URI and the address, URL-encoded, becomes the
                    // query, so spaces or symbols in it do not break the URI.
                    Uri geo = Uri.parse("geo:" + shop.getLat() + "," + shop.getLng() + "?q=" + Uri.encode(shop.getAddress()));
                    Intent map = new Intent(Intent.ACTION_VIEW, geo);
                    // Checking for a handler first avoids ActivityNotFoundException when no map
                    // app is installed; in that case the tap does nothing.
                    if (map.resolveActivity(getPackageManager()) != null) {
                        startActivity(map);
                    }
                }
                break;
            case R.id.mj_phone_num:
            case R.id.tv_kefu:
                if (shop != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user places
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.getPhone())));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to OrderPay before the address check, as in the cart screen.
        orderPay.onResult(data);
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            // Applies only to an OK address request with data; the picked address replaces the
            // current one, and a missing extra resets the screen to the no-address state.
            showAddress((AddressBean) data.getSerializableExtra("address"));
        }
    }
}
