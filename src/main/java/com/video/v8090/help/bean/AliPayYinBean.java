/*
 * Response of the getAliPayYin call; appPayRequest is typed Object, so any JSON shape arriving
 * there is kept and passed on without a fixed structure.
 */
package com.video.v8090.help.bean;

/**
 * 银联通道的支付宝下单 (getAliPayYin): data.appPayRequest 原样交给支付 (PayUtils.payUtil)。
 */
public class AliPayYinBean {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object appPayRequest;

        public Object getAppPayRequest() {
            return appPayRequest;
        }
    }
}
