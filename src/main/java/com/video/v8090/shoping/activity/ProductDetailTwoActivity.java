/*
 * A richer product screen for the "goodsId" extra, adding a cart, favourites, sharing, a call to
 * the shop, city and distance. initView sets vertical image paging, attaches the shared
 * detail-image adapter and strikes the original price, then loadDetail fetches the detail. show
 * fills everything, including the collected state and the cart badge. addCart and collect later
 * refresh those two from the server's reply. goods and shop stay null until the load succeeds, and
 * each action that needs them checks first.
 */
package com.video.v8090.shoping.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.shoping.UltraViewPager.UltraViewPager;
import com.video.v8090.shoping.adapter.GoodsAdapter;
import com.video.v8090.shoping.adapter.ImagePagerAdapter;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.GoodsBean;
import com.video.v8090.shoping.mode.GoodsDetailBean;
import com.video.v8090.shoping.mode.ShopBean;
import com.video.v8090.shoping.mode.ShopResult;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 商品详情 (extra "goodsId"), 带购物车、收藏、分享、客服、同城和距离: 图片竖向翻页, 抢购价、原价、规格、参数、
 * 店铺、同店推荐、详情图; 加入购物车、立即购买、抢购。
 */
public class ProductDetailTwoActivity extends BaseActivity {
    /**
     * View references used throughout; this class never assigns them, so they must be set before
     * initView runs.
     */
    UltraViewPager mProductViewpager;
    TextView mNow;
    TextView mXiaoliang;
    TextView tv_buytext;
    TextView mVippic;
    TextView mContent;
    TextView mTvProduct;
    TextView mTvShop;
    TextView mTvDetail;
    TextView mTvGuige;
    TextView mTvIpoGuiGeDesc;
    RelativeLayout mRelStyle;
    TextView mTvCanshu;
    RelativeLayout mRelCanshu;
    ImageView mShopIcon;
    RecyclerView mRecyclerProduct;
    RecyclerView mRecyImg;
    ImageView mKefu;
    ImageView mIvCard;
    TextView mTvCard;
    TextView mTvBuy;
    LinearLayout mLinBtn;
    RelativeLayout mRelBottom;
    ImageView mBack;
    ImageView mShare;
    ImageView mCart;
    ImageView mIcVoice;
    TextView mTvProductCount;
    RelativeLayout mTitle;
    ImageView mIvGoshop;
    RelativeLayout mRelShop;
    RelativeLayout mRelShopMore;
    TextView mShopName;
    TextView mShopDetail;
    TextView mTvOne;
    TextView mTvTwo;
    TextView mTvThree;
    TextView mTvFive;
    TextView mTvSix;
    ImageView mIvShoucang;
    RelativeLayout mRelDetail;
    TextView mQianggouprice;
    TextView mQiangXiaoliang;
    RelativeLayout mRelQinggou;
    TextView mTvFour;
    TextView mTvQinggou;
    TextView mTvNo;
    TextView mYuanjia;
    LinearLayout lin_service;
    TextView mTvShoucang;
    RelativeLayout rel_zhibo;
    CircleImageView ic_zhibo;
    TextView mTvIntroduce;
    TextView mTvCity;
    TextView mTvDistence;

    /**
     * Null until the detail loads; the actions that need the goods or the shop check these first.
     */
    private GoodsBean goods;
    private ShopBean shop;
    /**
     * Held directly by the adapters, so show refills them in place and notifies.
     */
    private final List<GoodsBean> recommend = new ArrayList<>();
    private final List<String> detailImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail_two;
    }

    @Override
    protected void initView() {
        // Pages the images vertically; unlike ProductDetailActivity, no page transformer or
        // auto-scroll is set here.
        mProductViewpager.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
        mRecyclerProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        GoodsAdapter adapter = new GoodsAdapter(this, recommend, false);
        adapter.setOnGoodsClickListener(new GoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(GoodsBean item) {
                // A recommended item opens this same screen again for that item.
                startActivity(new Intent(mContext, ProductDetailTwoActivity.class).putExtra("goodsId", item.getId()));
            }
        });
        mRecyclerProduct.setAdapter(adapter);
        mRecyImg.setLayoutManager(new LinearLayoutManager(this));
        mRecyImg.setNestedScrollingEnabled(false);
        mRecyImg.setAdapter(new ProductDetailActivity.DetailImageAdapter(detailImages));
        // The strike-through is set once at setup, because later setText calls keep the paint
        // flags.
        ProductDetailActivity.strike(mYuanjia);
        loadDetail();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Builds a new map on each call, so addCart can add "count" without touching the maps used by
     * other requests.
     */
    private Map<String, Object> goodsParam() {
        Map<String, Object> param = new HashMap<>();
        param.put("goodsId", getIntent().getStringExtra("goodsId"));
        return param;
    }

    private void loadDetail() {
        HttpManager.get().subscriber(ShopHttp.api().getGoodsDetail(ShopHttp.body(goodsParam())),
                new ProgressObserver<ShopResult<GoodsDetailBean>>(this) {
                    @Override
                    public void onSuccess(ShopResult<GoodsDetailBean> result) {
                        if ("200".equals(result.getStatus())) {
                            show(result.getObj());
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

    private void show(GoodsDetailBean detail) {
        goods = detail.getGoods();
        shop = detail.getShop();
        mProductViewpager.setAdapter(new ImagePagerAdapter(this, goods.getImages()));
        // One test drives both the flash price row and the flash-buy button: a non-empty flash
        // price shows both.
        boolean flash = !TextUtils.isEmpty(goods.getFlashPrice());
        mRelQinggou.setVisibility(flash ? View.VISIBLE : View.GONE);
        mTvQinggou.setVisibility(flash ? View.VISIBLE : View.GONE);
        mQianggouprice.setText(getString(R.string.str_mall_price, goods.getFlashPrice()));
        mQiangXiaoliang.setText(getString(R.string.str_mall_flash_sales, goods.getFlashSales()));
        mNow.setText(getString(R.string.str_mall_price, goods.getPrice()));
        mYuanjia.setText(getString(R.string.str_mall_price, goods.getOldPrice()));
        mXiaoliang.setText(getString(R.string.str_mall_sales, goods.getSales()));
        mVippic.setText(getString(R.string.str_mall_vip_price, goods.getVipPrice()));
        mContent.setText(goods.getName() + "  " + goods.getContent());
        mTvIntroduce.setText(goods.getIntroduce());
        // Six tag views here, against five in ProductDetailActivity; extra views are hidden when
        // the list is shorter.
        ProductDetailActivity.showServices(goods.getServices(), mTvOne, mTvTwo, mTvThree, mTvFour, mTvFive, mTvSix);
        mTvGuige.setText(goods.getSpecs());
        mTvCanshu.setText(goods.getParams());
        // A stock of 0 or less shows the sold-out label and hides the whole button row, so
        // add-to-cart, buy and flash-buy all disappear together.
        boolean soldOut = goods.getStock() <= 0;
        mTvNo.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        mLinBtn.setVisibility(soldOut ? View.GONE : View.VISIBLE);
        // The stock text is set even when sold out, because the row holding it is not hidden.
        tv_buytext.setText(getString(R.string.str_mall_stock, goods.getStock()));
        if (shop != null) {
            GoodsAdapter.showImage(this, shop.getLogo(), mShopIcon);
            mShopName.setText(shop.getName());
            mShopDetail.setText(shop.getIntro());
            mTvCity.setText(shop.getCity());
            // Empty when no local coordinates are stored, so the distance label is simply blank.
            mTvDistence.setText(distance(shop));
        }
        mRelShop.setVisibility(shop == null ? View.GONE : View.VISIBLE);
        // 没有商品关联的直播间
        rel_zhibo.setVisibility(View.GONE);
        // The favourite state and cart badge start from the detail response; later they change
        // only from addCart and collect replies.
        showCollected(detail.isCollected());
        showCartCount(detail.getCartCount());
        recommend.clear();
        recommend.addAll(detail.getRecommend());
        mRecyclerProduct.getAdapter().notifyDataSetChanged();
        // Checked after the copy here, which gives the same result as checking the response list.
        mRelShopMore.setVisibility(recommend.isEmpty() ? View.GONE : View.VISIBLE);
        detailImages.clear();
        detailImages.addAll(goods.getDetailImages());
        mRecyImg.getAdapter().notifyDataSetChanged();
    }

    /** 本机定位 (AccountUtils 的经纬度) 到店铺的直线距离; 没有定位时不显示。 */
    private String distance(ShopBean shop) {
        if (TextUtils.isEmpty(AccountUtils.getCityLat()) || TextUtils.isEmpty(AccountUtils.getCityLng())) {
            return "";
        }
        double lat1 = Math.toRadians(Double.parseDouble(AccountUtils.getCityLat()));
        double lat2 = Math.toRadians(shop.getLat());
        double dLng = Math.toRadians(shop.getLng() - Double.parseDouble(AccountUtils.getCityLng()));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        double km = 6371 * 2 * Math.asin(Math.sqrt(a));
        return getString(R.string.str_mall_distance, km);
    }

    /**
     * The icon's selected flag and the label both follow the value passed in, which comes either
     * from the detail or from the collect reply.
     */
    private void showCollected(boolean collected) {
        mIvShoucang.setSelected(collected);
        mTvShoucang.setText(collected ? R.string.str_mall_collected : R.string.str_mall_collect);
    }

    private void showCartCount(int count) {
        mTvProductCount.setText(String.valueOf(count));
        // The badge is hidden for a count of 0 or less, but its text is updated anyway.
        mTvProductCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds one unit; on success the server's reply is taken as the new cart count and shown in the
     * badge.
     */
    private void addCart() {
        Map<String, Object> param = goodsParam();
        param.put("count", 1);
        HttpManager.get().subscriber(ShopHttp.api().addCart(ShopHttp.body(param)), new SimpleObserver<ShopResult<Integer>>() {
            @Override
            public void onSuccess(ShopResult<Integer> result) {
                if ("200".equals(result.getStatus())) {
                    showCartCount(result.getObj());
                    ToastUtils.showShort(R.string.str_mall_cart_added);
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

    private void collect() {
        // Sends only the goods id, with no wanted state; the icon shows whatever boolean the
        // server returns.
        HttpManager.get().subscriber(ShopHttp.api().collectGoods(ShopHttp.body(goodsParam())), new SimpleObserver<ShopResult<Boolean>>() {
            @Override
            public void onSuccess(ShopResult<Boolean> result) {
                if ("200".equals(result.getStatus())) {
                    showCollected(result.getObj());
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

    /**
     * Before the detail loads, every id here is ignored, including the introduction toggle.
     */
    public void onClick(View view) {
        if (goods == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rel_style:
                ProductDetailActivity.showText(this, R.string.str_mall_specs, goods.getSpecs());
                break;
            case R.id.rel_canshu:
                ProductDetailActivity.showText(this, R.string.str_mall_params, goods.getParams());
                break;
            case R.id.iv_voice:
                // 介绍的开关
                mIcVoice.setSelected(!mIcVoice.isSelected());
                mTvIntroduce.setVisibility(mIcVoice.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.rel_shop:
            // Three different views all open the shop screen with the goods' shop id under
            // "sellerid".
            case R.id.rel_shop_more:
            case R.id.rel_dianpu:
                startActivity(new Intent(this, ShopDetailActivity.class).putExtra("sellerid", goods.getShopId()));
                break;
            case R.id.lin_service:
            case R.id.rel_kefu:
                if (shop != null) {
                    // ACTION_DIAL only opens the dialer with the shop's number filled in; it does
                    // nothing when no shop came back.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shop.getPhone())));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back and cart work before the detail loads; the other actions check goods first.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cart:
                // Opens the cart order screen with no extras.
                startActivity(new Intent(this, AffirmCartOrderActivity.class));
                break;
            case R.id.tv_card:
                if (goods != null) {
                    addCart();
                }
                break;
            case R.id.tv_buy:
            case R.id.tv_qinggou:
                if (goods != null) {
                    // The "flash" extra is true only for the flash-buy button;
                    // ProductDetailActivity instead derives it from the flash price.
                    startActivity(new Intent(this, AffirmOrderActivity.class).putExtra("goodsId", goods.getId())
                            .putExtra("flash", view.getId() == R.id.tv_qinggou));
                }
                break;
            case R.id.share:
                if (goods != null) {
                    // Shares plain text made of the goods name and formatted price through a
                    // chooser.
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, goods.getName() + " " + getString(R.string.str_mall_price, goods.getPrice()));
                    startActivity(Intent.createChooser(send, getString(R.string.str_mall_share)));
                }
                break;
            case R.id.rel_shoucang:
                if (goods != null) {
                    collect();
                }
                break;
            default:
                break;
        }
    }
}
