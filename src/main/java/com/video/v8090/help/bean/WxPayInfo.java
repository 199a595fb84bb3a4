/*
 * Holds the fields of a WeChat app payment request, every one kept as a String as received,
 * including the timestamp; the outer class declares only the nested type.
 */
package com.video.v8090.help.bean;

/**
 * 微信支付的下单参数。
 */
public class WxPayInfo {

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
