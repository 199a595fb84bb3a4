/*
 * Reply listing a user's goods; there is no msg field, so only status and the obj list can be
 * read.
 */
package com.video.v8090.mine.model;

import java.util.List;

/**
 * 用户 (主播) 的商品 (getUserGoods)。
 */
public class GoodsList {
    private String status;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String id;
        private String name;
        /**
         * The price is text as sent, so formatting or sums need parsing.
         */
        private String price;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getImg() {
            return img;
        }
    }
}
