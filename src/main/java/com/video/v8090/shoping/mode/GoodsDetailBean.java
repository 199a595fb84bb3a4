/*
 * Arrives as ShopResult.obj. It reuses GoodsBean and ShopBean, so the item and shop carry the same
 * fields as in lists, and recommend may hold several items.
 */
package com.video.v8090.shoping.mode;

import java.util.List;

/**
 * 商品详情 (getGoodsDetail): 商品、店铺、同店推荐、是否已收藏、购物车件数。
 */
public class GoodsDetailBean {
    private GoodsBean goods;
    private ShopBean shop;
    private List<GoodsBean> recommend;
    /**
     * Pairs with collectGoods, whose reply obj is a Boolean.
     */
    private boolean collected;
    private int cartCount;

    public GoodsBean getGoods() {
        return goods;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<GoodsBean> getRecommend() {
        return recommend;
    }

    public boolean isCollected() {
        return collected;
    }

    public int getCartCount() {
        return cartCount;
    }
}
