/*
 * One page of orders from getOrderList, as read by OrderLoader. Each order has a number, texts, a
 * total, a pay state and a list of item beans. The order and item beans are Serializable, so they
 * can be passed whole between screens; the wrapper is not.
 */
package com.video.v8090.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单 (一页)。payState: "0" 待付款, "1" 已付款。
 */
public class OrderBean {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {
        private String unitNo;
        private String subject;
        private String body;
        /**
         * The total stays a string as sent.
         */
        private String totalAmount;
        private String payState;
        /**
         * Each item keeps its own after-sale id, so one order can have after-sale on some goods
         * only.
         */
        private List<ItemBean> items;

        public String getUnitNo() {
            return unitNo;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getPayState() {
            return payState;
        }

        public List<ItemBean> getItems() {
            return items;
        }
    }

    /** 订单里的一件商品; afterSaleId 是它进行中的售后申请 (没有时为空)。 */
    public static class ItemBean implements Serializable {
        private String goodsId;
        private String name;
        private String price;
        /**
         * An int defaulting to 0; the price is text, so a line total needs parsing.
         */
        private int count;
        private String specs;
        private String img;
        private String afterSaleId;

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public String getSpecs() {
            return specs;
        }

        public String getImg() {
            return img;
        }

        public String getAfterSaleId() {
            return afterSaleId;
        }
    }
}
