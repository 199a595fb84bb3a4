/*
 * Reply wrapper for after-sale requests. obj is one request with goods details, refund amount,
 * reason, state, timestamps, return shipping data and the shop's return address. Counts and times
 * are numeric, while money, state and ids stay strings.
 */
package com.video.v8090.mine.model.bean;

/**
 * 售后申请。state: 0 待商家处理, 1 商家同意 (寄回商品), 2 已寄回, 3 已退款, 4 已完成, 5 商家拒绝, 6 已撤销。
 */
public class AfterSaleBean {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String id;
        private String afterNumber;
        private String unitNo;
        private String goodsName;
        private String goodsImg;
        private String specs;
        private String price;
        /**
         * The quantity is an int, while price and refundAmount are strings, so totals need the
         * strings parsed first.
         */
        private int count;
        private String refundAmount;
        private String reason;
        private String description;
        /**
         * The state is a String, so compare it with "0", "1" and so on, not with ints.
         */
        private String state;
        /**
         * Times are longs that default to 0 when absent, so a 0 can stand for a step with no time
         * yet.
         */
        private long createTime;
        private long stateTime;
        private String company;
        private String code;
        private long sendTime;
        private long reviewTime;
        /**
         * Defaults to false when the reply omits it.
         */
        private boolean seller;
        /**
         * Nested Address type; null when absent.
         */
        private Address address;

        public String getId() {
            return id;
        }

        public String getAfterNumber() {
            return afterNumber;
        }

        public String getUnitNo() {
            return unitNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getSpecs() {
            return specs;
        }

        public String getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getReason() {
            return reason;
        }

        public String getDescription() {
            return description;
        }

        public String getState() {
            return state;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getStateTime() {
            return stateTime;
        }

        public String getCompany() {
            return company;
        }

        public String getCode() {
            return code;
        }

        public long getSendTime() {
            return sendTime;
        }

        public long getReviewTime() {
            return reviewTime;
        }

        public boolean isSeller() {
            return seller;
        }

        public Address getAddress() {
            return address;
        }
    }

    /** 退货地址 (店铺)。 */
    public static class Address {
        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
