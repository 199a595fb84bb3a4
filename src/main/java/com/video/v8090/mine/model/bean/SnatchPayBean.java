package com.video.v8090.mine.model.bean;

/**
 * 抢豆下单 (grabPeasOrder): status 200 时 pay 是 JSON 串, 其中 "data" 是微信或支付宝要的支付参数。
 */
public class SnatchPayBean {
    private int status;
    private String msg;
    private String pay;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getPay() {
        return pay;
    }

    @Override
    public String toString() {
        return "SnatchPayBean{status=" + status + ", msg=" + msg + ", pay=" + pay + "}";
    }
}
