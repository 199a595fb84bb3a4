/*
 * Requests the shop home data with an empty parameter map and renders two image banners, a
 * category grid and three goods lists. loadHome runs from initView, from pull-to-refresh and from
 * the retry text. On status 200 with data, showHome stores the result in home and fills every
 * section; otherwise showEmpty shows a message only if nothing has loaded yet. Click handlers
 * index into home by position, in the order showHome built their items. Entry buttons look up
 * their web address by key in home's links.
 */
package com.video.v8090.shoping.fragment;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.R;
import com.video.v8090.WebAcitivity;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.live.util.GlideImageLoader;
import com.video.v8090.shoping.activity.ChoicenessShopActivity;
import com.video.v8090.shoping.activity.ProductDetailTwoActivity;
import com.video.v8090.shoping.activity.ShopDetailActivity;
import com.video.v8090.shoping.adapter.GoodsAdapter;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.GoodsBean;
import com.video.v8090.shoping.mode.ShopBean;
import com.video.v8090.shoping.mode.ShopHomeBean;
import com.video.v8090.shoping.mode.ShopResult;
import com.video.v8090.view.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城首页: 轮播、抢购、精选、热卖、好店、分类、新品和精品, 下拉刷新。
 */
public class ShopingHomeFragment extends BaseFragment {
    /**
     * None of these view fields is assigned in this class. initView and initListener use them
     * directly, so they must already hold views by then.
     */
    Banner mBanner;
    ImageView mIvQianggou;
    RelativeLayout mRelQianggou;
    ImageView mIvShop;
    RelativeLayout mRelJingxuan;
    ImageView mIvYouxuan;
    ImageView mIvJingpin;
    RelativeLayout mRelRemai;
    TextView mTextStatus;
    RecyclerView mQianggou;
    RelativeLayout mRlBdb;
    LinearLayout mLinHaodian;
    Banner mBannerHaodian;
    RelativeLayout mRlMore;
    RecyclerView mRecyclerView;
    RecyclerView mRecyclerView2;
    NestedScrollView mScrollView;
    SmartRefreshLayout mSmartRef;
    LinearLayout mLayoutEmpty;
    RelativeLayout mRelShop;
    LinearLayout mLinXinpin;
    LinearLayout mLinJingpin;
    MyGridView mGvFenlei;
    ImageView iv_bg;
    RelativeLayout rel_fenlei;

    /**
     * Null until the first successful load. showEmpty and openLink check it, and the
     * position-based click handlers read it.
     */
    private ShopHomeBean home;
    /**
     * Each list is shared with the adapter made for it in initView and refilled in place by fill.
     */
    private final List<GoodsBean> qianggouList = new ArrayList<>();
    private final List<GoodsBean> xinpinList = new ArrayList<>();
    private final List<GoodsBean> jingpinList = new ArrayList<>();

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_shoping_home;
    }

    @Override
    protected void initView() {
        mQianggou.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Horizontal row with flash true, so items that have a flash price show the flash price
        // and flash sales.
        mQianggou.setAdapter(goodsAdapter(qianggouList, true));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Nested scrolling is off so the grids do not scroll on their own inside the outer scroll
        // view.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(goodsAdapter(xinpinList, false));
        mRecyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView2.setNestedScrollingEnabled(false);
        mRecyclerView2.setAdapter(goodsAdapter(jingpinList, false));
        // Both banners load images through GlideImageLoader. The images themselves are set later
        // in showHome.
        mBanner.setImageLoader(new GlideImageLoader());
        mBannerHaodian.setImageLoader(new GlideImageLoader());
        loadHome();
    }

    @Override
    protected void initListener() {
        mSmartRef.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadHome();
            }
        });
        mGvFenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches the names showHome built from home.getCategories() in the same
                // order. An empty url opens nothing.
                openWeb(home.getCategories().get(position).getUrl());
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ShopHomeBean.BannerBean banner = home.getBanners().get(position);
                // A banner with a goods id opens that product. Otherwise its url is opened, and an
                // empty url does nothing.
                if (!TextUtils.isEmpty(banner.getGoodsId())) {
                    startActivity(new Intent(mContext, ProductDetailTwoActivity.class)
                            .putExtra("goodsId", banner.getGoodsId()));
                } else {
                    openWeb(banner.getUrl());
                }
            }
        });
        mBannerHaodian.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes home.getShops(), the same order showHome used for the shop
                // banner images.
                startActivity(new Intent(mContext, ShopDetailActivity.class)
                        .putExtra("sellerid", home.getShops().get(position).getId()));
            }
        });
    }

    /**
     * All three goods lists open ProductDetailTwoActivity with the tapped goods id.
     */
    private GoodsAdapter goodsAdapter(List<GoodsBean> list, boolean flash) {
        GoodsAdapter adapter = new GoodsAdapter(mContext, list, flash);
        adapter.setOnGoodsClickListener(new GoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(GoodsBean goods) {
                startActivity(new Intent(mContext, ProductDetailTwoActivity.class).putExtra("goodsId", goods.getId()));
            }
        });
        return adapter;
    }

    private void loadHome() {
        HttpManager.get().subscriber(ShopHttp.api().getShopHome(ShopHttp.body(new HashMap<String, Object>())),
                new SimpleObserver<ShopResult<ShopHomeBean>>() {
                    @Override
                    public void onSuccess(ShopResult<ShopHomeBean> result) {
                        // Without the refresh layout the views are not available, so the response
                        // is dropped.
                        if (mSmartRef == null) {
                            return;
                        }
                        // Stops the refresh indicator on success and on failure alike, whichever
                        // call started the load.
                        mSmartRef.finishRefresh();
                        // Needs both status "200" and a non-null obj. Anything else goes to
                        // showEmpty with the server message.
                        if ("200".equals(result.getStatus()) && result.getObj() != null) {
                            showHome(result.getObj());
                        } else {
                            showEmpty(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mSmartRef == null) {
                            return;
                        }
                        mSmartRef.finishRefresh();
                        // Failures show the fixed load-fail string rather than msg.
                        showEmpty(getString(R.string.str_mall_load_fail));
                    }
                });
    }

    private void showEmpty(String msg) {
        // Acts only when nothing has loaded yet. A failed refresh after a good load keeps the old
        // content and only stops the refresh.
        if (home == null) {
            mTextStatus.setText(msg);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void showHome(ShopHomeBean data) {
        // Stored before the views are filled, so later clicks and openLink see the same data the
        // views show.
        home = data;
        mLayoutEmpty.setVisibility(View.GONE);
        List<String> images = new ArrayList<>();
        for (ShopHomeBean.BannerBean banner : data.getBanners()) {
            images.add(banner.getImg());
        }
        mBanner.setImages(images).start();
        List<String> logos = new ArrayList<>();
        for (ShopBean shop : data.getShops()) {
            // Uses each shop's banner image, not its logo. The shop section hides when this list
            // is empty.
            logos.add(shop.getBanner());
        }
        mLinHaodian.setVisibility(logos.isEmpty() ? View.GONE : View.VISIBLE);
        mBannerHaodian.setImages(logos).start();
        List<String> names = new ArrayList<>();
        for (ShopHomeBean.Category category : data.getCategories()) {
            names.add(category.getName());
        }
        // A new ArrayAdapter is made on each load, so a refresh replaces the category names.
        mGvFenlei.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_mall_category, names));
        fill(qianggouList, data.getQianggou(), mQianggou, mRlBdb);
        fill(xinpinList, data.getXinpin(), mRecyclerView, mLinXinpin);
        fill(jingpinList, data.getJingpin(), mRecyclerView2, mLinJingpin);
    }

    private void fill(List<GoodsBean> list, List<GoodsBean> data, RecyclerView recyclerView, View section) {
        // If data is null or empty, list stays empty, the adapter shows nothing and section is set
        // to GONE. Three goods make it VISIBLE.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        section.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** 入口的网页地址由首页数据给出 (links), 还没拿到时先重新加载。 */
    private void openLink(String name) {
        if (home == null || home.getLinks() == null) {
            loadHome();
            return;
        }
        // When the lookup yields a null or empty url, openWeb does nothing.
        openWeb(home.getLinks().get(name));
    }

    private void openWeb(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The url is passed under WebFragment.INTENT_KEY_URL to WebAcitivity.
            startActivity(new Intent(mContext, WebAcitivity.class).putExtra(WebFragment.INTENT_KEY_URL, url));
        }
    }

    /**
     * rel_jingxuan and iv_jinru both open ChoicenessShopActivity, and text_status retries the
     * load. The other ids map to link keys for openLink, and unknown ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_jingxuan:
            case R.id.iv_jinru:
                startActivity(new Intent(mContext, ChoicenessShopActivity.class));
                break;
            case R.id.text_status:
                loadHome();
                break;
            case R.id.rel_qianggou:
                openLink("qianggou");
                break;
            case R.id.rel_remai:
                openLink("remai");
                break;
            case R.id.rel_youxuan:
                openLink("youxuan");
                break;
            case R.id.xinpin_more:
                openLink("xinpin");
                break;
            case R.id.jingpin_more:
                openLink("jingpin");
                break;
            case R.id.shop_more:
                openLink("shops");
                break;
            case R.id.rel_taobao:
                openLink("taobao");
                break;
            case R.id.rel_jingdong:
                openLink("jingdong");
                break;
            case R.id.rel_pinduoduo:
                openLink("pinduoduo");
                break;
            case R.id.rel_jipiao:
                openLink("jipiao");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
