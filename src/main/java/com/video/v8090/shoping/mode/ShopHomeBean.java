/*
 * Payload of getShopHome, delivered in ShopResult.obj. Goods sections reuse GoodsBean and the shop
 * list reuses ShopBean, so every card carries the same fields as elsewhere in the shop.
 */
package com.video.v8090.shoping.mode;

import java.util.List;
import java.util.Map;

/**
 * 商城首页 (getShopHome): 轮播、好店、抢购、分类、新品、精品, 以及各入口的网页地址。
 */
public class ShopHomeBean {
    private List<BannerBean> banners;
    private List<ShopBean> shops;
    private List<GoodsBean> qianggou;
    private List<Category> categories;
    private List<GoodsBean> xinpin;
    private List<GoodsBean> jingpin;
    /**
     * Maps an entry key to a page address; the keys come from the server.
     */
    private Map<String, String> links;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<ShopBean> getShops() {
        return shops;
    }

    public List<GoodsBean> getQianggou() {
        return qianggou;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<GoodsBean> getXinpin() {
        return xinpin;
    }

    public List<GoodsBean> getJingpin() {
        return jingpin;
    }

    public Map<String, String> getLinks() {
        return links;
    }

    /** 点击打开 goodsId 的商品, 没有商品时打开 url。 */
    public static class BannerBean {
        /**
         * img is the banner picture; goodsId and url are the two click targets, goodsId taking
         * precedence.
         */
        private String img;
        private String goodsId;
        private String url;

        public String getImg() {
            return img;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A category tile: name, icon and the page address it opens.
     */
    public static class Category {
        private String name;
        private String icon;
        private String url;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
