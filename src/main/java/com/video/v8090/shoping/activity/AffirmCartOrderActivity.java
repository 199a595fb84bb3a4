/*
 * Starts the cart request and the default-address lookup in initView. The cart fills two parallel
 * lists, goods and count per line, that the adapter was given there, and the address decides which
 * of two rows shows. Submitting posts only the chosen address id, then empties the local lists and
 * hands the returned order to OrderPay. Picks from the address screens come back through
 * onActivityResult, which also forwards every result to OrderPay.
 */
package com.video.v8090.shoping.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.activity.shoping.AddressAddActivity;
import com.video.v8090.live.activity.shoping.AddressListActivity;
import com.video.v8090.shoping.adapter.GoodsAdapter;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.AddressBean;
import com.video.v8090.shoping.mode.CartBean;
import com.video.v8090.shoping.mode.GoodsBean;
import com.video.v8090.shoping.mode.ShopResult;
import com.video.v8090.shoping.mode.Shoporder;
import com.video.v8090.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车下单: 收货地址、购物车里的商品和件数、合计 (含快递商品的运费); 提交后购物车清空, 去支付。
 */
public class AffirmCartOrderActivity extends BaseActivity {
    View mView;
    LinearLayout mTitleLl;
    ImageView mIvBack;
    TextView mTvTitleName;
    ImageView mIvDizhi;
    TextView mTvName;
    TextView mTvPhone;
    TextView mTvAddress;
    ImageView mIvJinru;
    TextView mTvNoAddress;
    TextView mTvTotal;
    TextView mTvCount;
    RelativeLayout mRelNoAddress;
    RelativeLayout mRelAddress;
    RecyclerView mRecyclerOrder;

    /**
     * Index i of goodsList and counts describes the same cart line; both are cleared and refilled
     * together in showCart.
     */
    private final List<GoodsBean> goodsList = new ArrayList<>();
    private final List<Integer> counts = new ArrayList<>();
    /**
     * Null until an address arrives; commit refuses express goods while it stays null.
     */
    private AddressBean address;
    private OrderPay orderPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_affirm_cart_order;
    }

    @Override
    protected void initView() {
        mTvTitleName.setText(R.string.str_mall_affirm_order);
        orderPay = new OrderPay(this);
        mRecyclerOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        GoodsAdapter adapter = new GoodsAdapter(this, goodsList, false);
        adapter.setCounts(counts);
        mRecyclerOrder.setAdapter(adapter);
        loadCart();
        // Shares AffirmOrderActivity's lookup, which prefers a default address; a failed request
        // never calls back, so address stays null.
        AffirmOrderActivity.loadAddress(this, new AffirmOrderActivity.AddressCallback() {
            @Override
            public void onAddress(AddressBean bean) {
                showAddress(bean);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    private void showAddress(AddressBean bean) {
        address = bean;
        // A null bean shows the add-address row instead and clears address, so commit will again
        // ask for one before express goods.
        mRelAddress.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        mRelNoAddress.setVisibility(bean == null ? View.VISIBLE : View.GONE);
        if (bean != null) {
            mTvName.setText(bean.getName());
            mTvPhone.setText(bean.getPhone());
            mTvAddress.setText(bean.getArea() + " " + bean.getDetail());
        }
    }

    private void loadCart() {
        HttpManager.get().subscriber(ShopHttp.api().getCartList(ShopHttp.body(new HashMap<String, Object>())),
                new ProgressObserver<ShopResult<List<CartBean>>>(this) {
                    @Override
                    public void onSuccess(ShopResult<List<CartBean>> result) {
                        // Status is compared as the string "200"; any other status shows the
                        // server message and leaves the lists as they were.
                        if (!"200".equals(result.getStatus())) {
                            ToastUtils.showShort(result.getMsg());
                            return;
                        }
                        showCart(result.getObj());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void showCart(List<CartBean> cart) {
        goodsList.clear();
        counts.clear();
        BigDecimal total = BigDecimal.ZERO;
        int number = 0;
        for (CartBean item : cart) {
            GoodsBean goods = item.getGoods();
            goodsList.add(goods);
            counts.add(item.getCount());
            number += item.getCount();
            // Each line adds price times count, e.g. "12.50" x 2 = 25.00; a price string that is
            // null or not numeric makes BigDecimal throw.
            total = total.add(new BigDecimal(goods.getPrice()).multiply(BigDecimal.valueOf(item.getCount())));
            // Freight is added once per express line (mode "1"), not per unit, so 2 units with
            // freight "5" add 5, giving 30.00 in the example.
            if ("1".equals(goods.getMode())) {
                total = total.add(new BigDecimal(goods.getFreight()));
            }
        }
        mRecyclerOrder.getAdapter().notifyDataSetChanged();
        mTvCount.setText(getString(R.string.str_mall_total_count, number));
        // Rounding happens only for display, half up to two places, so 30 is shown as 30.00 and
        // 0.125 as 0.13.
        mTvTotal.setText(getString(R.string.str_mall_price, total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
    }

    private void commit() {
        // An empty cart, including one cleared after a successful submit, cannot be submitted
        // again.
        if (goodsList.isEmpty()) {
            ToastUtils.showShort(R.string.str_mall_cart_empty);
            return;
        }
        // Only express lines need an address; a cart of pickup goods goes through with an empty
        // addressId.
        if (address == null) {
            for (GoodsBean goods : goodsList) {
                if ("1".equals(goods.getMode())) {
                    ToastUtils.showShort(R.string.str_mall_choose_address);
                    return;
                }
            }
        }
        Map<String, Object> param = new HashMap<>();
        param.put("addressId", address == null ? "" : address.getId());
        HttpManager.get().subscriber(ShopHttp.api().insertCartOrder(ShopHttp.body(param)), new ProgressObserver<Shoporder>(this) {
            @Override
            public void onSuccess(Shoporder shoporder) {
                if ("200".equals(shoporder.getStatus())) {
                    // Passing an empty list clears goods and counts and resets the labels to 0
                    // items and 0.00 before payment starts.
                    showCart(new ArrayList<CartBean>());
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
                startActivityForResult(new Intent(this, AddressListActivity.class).putExtra("from", "affirm"),
                        AffirmOrderActivity.REQUEST_ADDRESS);
                break;
            case R.id.rel_no_address:
                startActivityForResult(new Intent(this, AddressAddActivity.class), AffirmOrderActivity.REQUEST_ADDRESS);
                break;
            case R.id.tv_commit:
                commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including address picks and cancellations, goes to OrderPay first; the
        // address is applied only for an OK address request that has data.
        orderPay.onResult(data);
        if (requestCode == AffirmOrderActivity.REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            showAddress((AddressBean) data.getSerializableExtra("address"));
        }
    }
}
