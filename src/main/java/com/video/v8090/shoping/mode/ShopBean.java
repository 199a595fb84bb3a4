/*
 * A shop as the API sends it: identity, logo and banner images, intro, phone, address, city and
 * coordinates. The same type serves the home page shop list, the goods detail and the shop page,
 * where goods also carries the shop's items.
 */
package com.video.v8090.shoping.mode;

import java.util.List;

/**
 * 店铺, 以及店铺页 (getShopDetail) 带上的商品。
 */
public class ShopBean {
    private String id;
    private String name;
    private String logo;
    private String banner;
    private String intro;
    private String phone;
    private String address;
    private String city;
    /**
     * Coordinates are doubles; missing values read as 0.0.
     */
    private double lat;
    private double lng;
    /**
     * Reuses GoodsBean, so shop page items carry the same fields as other goods lists.
     */
    private List<GoodsBean> goods;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBanner() {
        return banner;
    }

    public String getIntro() {
        return intro;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }
}
