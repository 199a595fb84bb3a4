/*
 * Loads the goods of one category, named by the SysDict in the "info" argument, and shows them in
 * a three-column grid. The first goods, up to three, also appear as pages in an auto-scrolling
 * UltraViewPager. onViewCreated finds the views, attaches the grid adapter over goodsList and
 * starts loadGoods. The success callback refills goodsList, switches between the empty text and
 * the pager, and gives the pager a new TopAdapter. Taps in both the grid and the pager go through
 * openGoods to ProductDetailActivity.
 */
package com.video.v8090.shoping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.shoping.UltraViewPager.UltraViewPager;
import com.video.v8090.shoping.UltraViewPager.transformer.UltraDepthScaleTransformer;
import com.video.v8090.shoping.activity.ProductDetailActivity;
import com.video.v8090.shoping.adapter.GoodsAdapter;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.ChoicenessTitleBean;
import com.video.v8090.shoping.mode.GoodsBean;
import com.video.v8090.shoping.mode.ShopResult;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精选商品的一个分类 (参数 "info" 是字典项): 顶部一屏三页的商品翻页, 下面是该分类的全部商品。
 */
public class ChoicenessFragment extends BaseFragment {
    private UltraViewPager mPager;
    private TextView mEmpty;
    /**
     * Shared with the grid adapter and refilled in place on each load.
     */
    private final List<GoodsBean> goodsList = new ArrayList<>();
    private GoodsAdapter adapter;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_choiceness;
    }

    @Override
    protected void initView() {
    }

    /** 视图由 BaseFragment 加载, 这里查找并填充。 */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPager = view.findViewById(R.id.uvp_choiceness);
        mEmpty = view.findViewById(R.id.tv_choiceness_empty);
        RecyclerView recyclerView = view.findViewById(R.id.rv_choiceness);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new GoodsAdapter(mContext, goodsList, false);
        adapter.setOnGoodsClickListener(new GoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(GoodsBean goods) {
                openGoods(goods);
            }
        });
        recyclerView.setAdapter(adapter);
        // The pager gets the multi-screen value 0.6 and a depth-scale transformer. It has no
        // adapter until loadGoods succeeds.
        mPager.setMultiScreen(0.6f);
        mPager.setPageTransformer(false, new UltraDepthScaleTransformer());
        loadGoods();
    }

    @Override
    protected void initListener() {
    }

    private void loadGoods() {
        // Requires arguments that hold a ChoicenessTitleBean.SysDict under "info". Its value is
        // sent as the "type" parameter.
        ChoicenessTitleBean.SysDict info = (ChoicenessTitleBean.SysDict) getArguments().getSerializable("info");
        Map<String, Object> param = new HashMap<>();
        param.put("type", info.getValue());
        HttpManager.get().subscriber(ShopHttp.api().getGoodsList(ShopHttp.body(param)),
                new SimpleObserver<ShopResult<List<GoodsBean>>>() {
                    @Override
                    public void onSuccess(ShopResult<List<GoodsBean>> result) {
                        if (!"200".equals(result.getStatus())) {
                            ToastUtils.showShort(result.getMsg());
                            return;
                        }
                        goodsList.clear();
                        // A null obj is treated as an empty list.
                        if (result.getObj() != null) goodsList.addAll(result.getObj());
                        adapter.notifyDataSetChanged();
                        // An empty result shows mEmpty and hides the pager; otherwise the reverse.
                        mEmpty.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                        mPager.setVisibility(goodsList.isEmpty() ? View.GONE : View.VISIBLE);
                        // Takes the first min(3, size) goods. Five goods give pages 0 to 2, two
                        // goods give two pages, and zero goods give an empty adapter on the hidden
                        // pager.
                        mPager.setAdapter(new TopAdapter(goodsList.subList(0, Math.min(3, goodsList.size()))));
                        mPager.setAutoScroll(3000);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void openGoods(GoodsBean goods) {
        startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("goodsId", goods.getId()));
    }

    private class TopAdapter extends PagerAdapter {
        private final List<GoodsBean> list;

        TopAdapter(List<GoodsBean> list) {
            // subList returns a view backed by goodsList. Copying it keeps these pages intact when
            // a later load clears goodsList, which would otherwise invalidate that view.
            this.list = new ArrayList<>(list);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the key is compared by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final GoodsBean goods = list.get(position);
            // Reuses the grid's item layout but fills only the image, name and price. The price is
            // always the regular one, and the sales view keeps the layout's text.
            View page = LayoutInflater.from(mContext).inflate(R.layout.item_mall_goods, container, false);
            GoodsAdapter.showImage(mContext, goods.getImg(), (ImageView) page.findViewById(R.id.iv_goods_img));
            ((TextView) page.findViewById(R.id.tv_goods_name)).setText(goods.getName());
            ((TextView) page.findViewById(R.id.tv_goods_price)).setText(getString(R.string.str_mall_price, goods.getPrice()));
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGoods(goods);
                }
            });
            // Added with the layout params that inflate took from container, since inflate was
            // called without attaching.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
