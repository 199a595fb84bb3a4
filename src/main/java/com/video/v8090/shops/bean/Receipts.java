/*
 * Holds the seller home answer: status and msg plus an object with four order counts and the
 * shop's name, logo, off flag and id. Everything is exposed through getters only.
 */
package com.video.v8090.shops.bean;

/**
 * 卖家首页的店铺概况 (getMyShops): 各类订单数 (字符串, "0" 不显示角标) 和店铺信息。
 */
public class Receipts {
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

    /**
     * All fields are strings, including the counts and the off flag, so they are read as text
     * rather than as numbers.
     */
    public static class ObjBean {
        /**
         * A field missing from the answer stays null, which is neither "0" nor a count.
         */
        private String unSendNum;
        private String unCheckNum;
        private String unAuditNum;
        private String unSignforNum;
        private String shopsName;
        private String shopsLogo;
        private String isOff;
        private String shopId;

        public String getUnSendNum() {
            return unSendNum;
        }

        public String getUnCheckNum() {
            return unCheckNum;
        }

        public String getUnAuditNum() {
            return unAuditNum;
        }

        public String getUnSignforNum() {
            return unSignforNum;
        }

        public String getShopsName() {
            return shopsName;
        }

        public String getShopsLogo() {
            return shopsLogo;
        }

        public String getIsOff() {
            return isOff;
        }

        public String getShopId() {
            return shopId;
        }
    }
}
