/*
 * Reply of getYunPayInfo. Unlike the other replies, its payload is nested under data, so reaching
 * tn takes getData().getAppPayRequest().getTn().
 */
package com.video.v8090.shoping.mode;

/**
 * 云闪付下单的返回: data.appPayRequest.tn 是交给银联控件的交易流水号。
 */
public class YunPayInfo {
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
        private AppPayRequest appPayRequest;

        public AppPayRequest getAppPayRequest() {
            return appPayRequest;
        }
    }

    public static class AppPayRequest {
        private String tn;

        public String getTn() {
            return tn;
        }
    }
}
