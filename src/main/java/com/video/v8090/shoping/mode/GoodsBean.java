/*
 * One goods item as the shop API sends it, shared by goods lists, goods detail, shop pages, cart
 * lines and home sections. Prices and freight are kept as strings exactly as received, so callers
 * parse or format them themselves; sales, flash sales and stock are ints. Serializable lets an
 * item be passed between screens.
 */
package com.video.v8090.shoping.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 商品。flashPrice 不空时在抢购; mode "1" 快递, "2" 到店自提。
 */
public class GoodsBean implements Serializable {
    private String id;
    private String shopId;
    private String name;
    /**
     * Four separate price strings; any of them may be absent, and getFlashPrice() being non-empty
     * is what marks a flash sale.
     */
    private String price;
    private String oldPrice;
    private String vipPrice;
    private String flashPrice;
    private int flashSales;
    private int sales;
    /**
     * Stock is a plain int; a missing key reads as 0.
     */
    private int stock;
    private String freight;
    private String mode;
    /**
     * img is a single picture, while images and detailImages are separate lists of strings.
     */
    private String img;
    private List<String> images;
    private List<String> detailImages;
    /**
     * Services arrive as a list of strings.
     */
    private List<String> services;
    private String content;
    private String introduce;
    private String specs;
    private String params;

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getFlashPrice() {
        return flashPrice;
    }

    public int getFlashSales() {
        return flashSales;
    }

    public int getSales() {
        return sales;
    }

    public int getStock() {
        return stock;
    }

    public String getFreight() {
        return freight;
    }

    public String getMode() {
        return mode;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public List<String> getServices() {
        return services;
    }

    public String getContent() {
        return content;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSpecs() {
        return specs;
    }

    public String getParams() {
        return params;
    }
}
