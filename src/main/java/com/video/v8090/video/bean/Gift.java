/*
 * Reply model for the gift list: a status string and, under obj, the gifts with name, price,
 * multiplier, icon and animation URLs.
 */
package com.video.v8090.video.bean;

import java.util.List;

/**
 * 礼物列表 (getGiftList)。
 */
public class Gift {
    private String status;
    private List<ListBean> obj;

    public String getStatus() {
        return status;
    }

    public List<ListBean> getObj() {
        return obj;
    }

    /**
     * One gift; basicPrice is a String while damage is a double, so the price needs parsing before
     * any arithmetic with damage.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String iconUrl;
        private String cartoonUrlSvga;
        private String basicPrice; //单价 (货豆)
        private double damage;     //倍数
        private String buyType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getCartoonUrlSvga() {
            return cartoonUrlSvga;
        }

        public String getBasicPrice() {
            return basicPrice;
        }

        public double getDamage() {
            return damage;
        }

        public String getBuyType() {
            return buyType;
        }
    }
}
