/*
 * Holds one seller product as public, mutable fields with no checks. Prices and amounts are
 * strings, stock counts are ints, and delivery and service options are booleans.
 */
package com.video.v8090.shops.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卖家的一个商品。state: 1 已发布, 2 已下架, 3 审核中, 4 审核失败 (reason 是原因), 5 草稿。
 */
public class ManagerGoodsBean {
    public String id;
    public String shopId;
    public String state;
    public String reason;
    public String name;
    public String introduce;
    public String img;
    public String video;
    /**
     * The collections start empty, not null, so code can add to them or iterate them on a new
     * instance.
     */
    public List<String> images = new ArrayList<>();
    public List<String> detailImages = new ArrayList<>();
    public String type;
    public String typeName;
    public Map<String, String> attrs = new HashMap<>();
    /**
     * stock and each Spec's stock are separate numbers, and nothing in this class adds the specs'
     * stock into stock.
     */
    public List<Spec> specList = new ArrayList<>();
    public String price;
    public int stock;
    public String specs;
    public String mode;
    public String freight;
    public String commission;
    public boolean inStore;
    public boolean pickUp;
    public boolean sevenDays;
    public boolean freeShipping;
    public boolean express;
    public boolean selfPickUp;

    /** 一种规格: 名称、价格、库存 */
    public static class Spec {
        public String name;
        public String price;
        public int stock;

        public Spec(String name, String price, int stock) {
            this.name = name;
            this.price = price;
            this.stock = stock;
        }
    }
}
