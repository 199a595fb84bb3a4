/*
 * Shows one product, chosen by the "goodsId" extra. initView attaches adapters to two lists this
 * class owns, then loadDetail requests the detail. On status "200", show fills the views, replaces
 * both lists in place and notifies their adapters. goods stays null until that succeeds, so the
 * detail click handlers and the buy button do nothing before then. Three static helpers (service
 * tags, strike-through, text dialog) and the detail-image adapter are also used by
 * ProductDetailTwoActivity.
 */
package com.video.v8090.shoping.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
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
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.shoping.UltraViewPager.UltraViewPager;
import com.video.v8090.shoping.UltraViewPager.transformer.UltraScaleTransformer;
import com.video.v8090.shoping.adapter.GoodsAdapter;
import com.video.v8090.shoping.adapter.ImagePagerAdapter;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.GoodsBean;
import com.video.v8090.shoping.mode.GoodsDetailBean;
import com.video.v8090.shoping.mode.ShopBean;
import com.video.v8090.shoping.mode.ShopResult;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情 (extra "goodsId"): 图片、价格 (抢购时显示抢购价)、规格、参数、店铺、同店推荐、详情图, 立即购买。
 */
public class ProductDetailActivity extends BaseActivity {
    /**
     * View references used by initView, show and the click handlers; this class never assigns
     * them, so they must be set before initView runs.
     */
    UltraViewPager mProductViewpager;
    TextView mNow;
    TextView mXiaoliang;
    RelativeLayout mRelDetail;
    TextView mQianggouPrice;
    LinearLayout mLinPrice;
    TextView mQiangXiaoliang;
    RelativeLayout mRelQinggou;
    TextView mVippic;
    TextView mContent;
    TextView mTvProduct;
    TextView mTvShop;
    TextView mTvDetail;
    TextView mTvOne;
    TextView mTvTwo;
    TextView mTvFour;
    TextView mTvThree;
    TextView mTvFive;
    TextView mTvGuige;
    RelativeLayout mRelStyle;
    TextView mTvCanshu;
    RelativeLayout mRelCanshu;
    ImageView mShopIcon;
    CardView mCaShopIcon;
    TextView mShopName;
    TextView mShopDetail;
    ImageView mIvGoshop;
    RelativeLayout mRelShop;
    TextView mTvMore;
    RelativeLayout mRelShopMore;
    RecyclerView mRecyclerProduct;
    RecyclerView mRecyImg;
    ImageView mBack;
    RelativeLayout mTitle;
    TextView mTvBuy;
    TextView tvIpoGuiGeDesc;

    /**
     * Null until a detail response with status "200" arrives; onClick and the buy button check it
     * before acting.
     */
    private GoodsBean goods;
    private ShopBean shop;
    /**
     * The adapters hold these lists directly, so show must change them in place and notify rather
     * than replace the references.
     */
    private final List<GoodsBean> recommend = new ArrayList<>();
    private final List<String> detailImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView() {
        mProductViewpager.setPageTransformer(false, new UltraScaleTransformer());
        mRecyclerProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The recommended-goods adapter wraps recommend, so it starts empty and fills when show
        // copies the response into that list.
        GoodsAdapter adapter = new GoodsAdapter(this, recommend, false);
        adapter.setOnGoodsClickListener(new GoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(GoodsBean item) {
                // Opens another instance of this screen for the tapped recommended item, so each
                // recommendation stacks a new detail screen.
                startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("goodsId", item.getId()));
            }
        });
        mRecyclerProduct.setAdapter(adapter);
        mRecyImg.setLayoutManager(new LinearLayoutManager(this));
        // Keeps the detail-image list out of nested scrolling with its parent.
        mRecyImg.setNestedScrollingEnabled(false);
        mRecyImg.setAdapter(new DetailImageAdapter(detailImages));
        // Must come after both adapters are attached, because show reaches them through
        // getAdapter() to notify them.
        loadDetail();
    }

    @Override
    protected void initListener() {
    }

    private void loadDetail() {
        Map<String, Object> param = new HashMap<>();
        // goodsId is read as a String extra; if the extra is missing, null is sent as the value.
        param.put("goodsId", getIntent().getStringExtra("goodsId"));
        HttpManager.get().subscriber(ShopHttp.api().getGoodsDetail(ShopHttp.body(param)),
                new ProgressObserver<ShopResult<GoodsDetailBean>>(this) {
                    @Override
                    public void onSuccess(ShopResult<GoodsDetailBean> result) {
                        // Any other status shows the server message and leaves goods null, so the
                        // screen's detail buttons stay inert.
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
        mProductViewpager.setAutoScroll(3000);
        // Flash mode depends only on whether the flash price is non-empty: null or "" shows the
        // normal price row, and a value such as "9.9" shows the flash row and hides the normal
        // one.
        boolean flash = !TextUtils.isEmpty(goods.getFlashPrice());
        mRelQinggou.setVisibility(flash ? View.VISIBLE : View.GONE);
        mLinPrice.setVisibility(flash ? View.GONE : View.VISIBLE);
        // Both price rows are filled whichever one is visible, so the hidden row still gets
        // formatted text.
        mQianggouPrice.setText(getString(R.string.str_mall_price, goods.getFlashPrice()));
        mQiangXiaoliang.setText(getString(R.string.str_mall_flash_sales, goods.getFlashSales()));
        mNow.setText(getString(R.string.str_mall_price, goods.getPrice()));
        mXiaoliang.setText(getString(R.string.str_mall_sales, goods.getSales()));
        mVippic.setText(getString(R.string.str_mall_vip_price, goods.getVipPrice()));
        mContent.setText(goods.getName() + "  " + goods.getContent());
        // Five tag views here; showServices hides the ones beyond the list's size.
        showServices(goods.getServices(), mTvOne, mTvTwo, mTvThree, mTvFour, mTvFive);
        mTvGuige.setText(goods.getSpecs());
        mTvCanshu.setText(goods.getParams());
        // The shop header is filled only when a shop is present; without one, the whole shop row
        // is hidden just below.
        if (shop != null) {
            GoodsAdapter.showImage(this, shop.getLogo(), mShopIcon);
            mShopName.setText(shop.getName());
            mShopDetail.setText(shop.getIntro());
        }
        mRelShop.setVisibility(shop == null ? View.GONE : View.VISIBLE);
        // Visibility is judged from the response's list before it is copied into recommend.
        mRelShopMore.setVisibility(detail.getRecommend().isEmpty() ? View.GONE : View.VISIBLE);
        // clear before addAll replaces the contents, so loading again never duplicates items.
        recommend.clear();
        recommend.addAll(detail.getRecommend());
        mRecyclerProduct.getAdapter().notifyDataSetChanged();
        detailImages.clear();
        detailImages.addAll(goods.getDetailImages());
        mRecyImg.getAdapter().notifyDataSetChanged();
        // A stock of 0 or less disables the button and shows the sold-out label; onViewClicked
        // does not check stock itself, so the disabled state is what blocks buying.
        mTvBuy.setEnabled(goods.getStock() > 0);
        mTvBuy.setText(goods.getStock() > 0 ? R.string.str_mall_buy : R.string.str_mall_sold_out);
    }

    /** 服务标签: 有几项显示几个, 其余隐藏。 */
    static void showServices(List<String> services, TextView... views) {
        for (int i = 0; i < views.length; i++) {
            boolean has = services != null && i < services.size();
            views[i].setVisibility(has ? View.VISIBLE : View.GONE);
            views[i].setText(has ? services.get(i) : "");
        }
    }

    /** 划掉的原价 */
    static void strike(TextView view) {
        // OR-ing the flag keeps the view's existing paint flags and only adds the strike-through.
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Shows the text in a dialog whose OK button has no listener, so pressing it just dismisses
     * the dialog.
     */
    static void showText(BaseActivity activity, int title, String text) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
                .setPositiveButton(R.string.str_mall_ok, null).show();
    }

    /**
     * Before the detail loads, every id here is ignored; the shop row passes the goods' shop id
     * under the "sellerid" extra.
     */
    public void onClick(View view) {
        if (goods == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rel_style:
                showText(this, R.string.str_mall_specs, goods.getSpecs());
                break;
            case R.id.rel_canshu:
                showText(this, R.string.str_mall_params, goods.getParams());
                break;
            case R.id.rel_shop:
                startActivity(new Intent(this, ShopDetailActivity.class).putExtra("sellerid", goods.getShopId()));
                break;
            default:
                break;
        }
    }

    /**
     * Back works at any time; buying needs goods, and the "flash" extra is true when the goods
     * have a non-empty flash price.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_buy:
                if (goods != null) {
                    startActivity(new Intent(this, AffirmOrderActivity.class).putExtra("goodsId", goods.getId())
                            .putExtra("flash", !TextUtils.isEmpty(goods.getFlashPrice())));
                }
                break;
            default:
                break;
        }
    }

    /** 详情图, 一行一张。 */
    static class DetailImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> images;

        DetailImageAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // Full width with adjustViewBounds and wrap-content height, so a loaded image's height
            // follows its aspect ratio.
            view.setAdjustViewBounds(true);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // 占位图不按比例撑满整屏
            boolean placeholder = TextUtils.isEmpty(images.get(position));
            // Holders are reused between placeholder and real rows, so the height is set on every
            // bind. An empty URL gets a fixed 160 dp height (480 px at density 3.0); any other URL
            // goes back to wrap content.
            holder.itemView.getLayoutParams().height = placeholder
                    ? Math.round(160 * holder.itemView.getResources().getDisplayMetrics().density)
                    : RecyclerView.LayoutParams.WRAP_CONTENT;
            ((ImageView) holder.itemView).setScaleType(placeholder ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            GoodsAdapter.showImage(holder.itemView.getContext(), images.get(position), (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
