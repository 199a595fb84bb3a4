/*
 * Reply of insertShopOrder, insertCartOrder and queryOrderStatus: status and msg report the call,
 * obj carries the order used for payment. Every value, including the total amount and the pay
 * state, is a string.
 */
package com.video.v8090.shoping.mode;

/**
 * 下单的返回: obj 是支付要用的订单号、商品描述、标题和总金额。
 */
public class Shoporder {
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
        private String unitNo;
        private String body;
        private String subject;
        /**
         * The total is a string, so it must be parsed before any arithmetic.
         */
        private String totalAmount;
        private String payState;

        public String getUnitNo() {
            return unitNo;
        }

        public String getBody() {
            return body;
        }

        public String getSubject() {
            return subject;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        /** "0" 未支付, "1" 已支付 */
        public String getPayState() {
            return payState;
        }
    }
}
