/*
 * Reply of getPayList with status, msg and obj; obj holds one int flag per payment channel.
 */
package com.video.v8090.shoping.mode;

/**
 * 可用的支付方式 (getPayList): 各项为 1 时可用。
 */
public class PayTypeBean {
    private String status;
    private String msg;
    private PayTypeBen obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public PayTypeBen getObj() {
        return obj;
    }

    /**
     * The flags are ints rather than booleans; a key missing from the reply leaves the Java
     * default 0, which reads as unavailable.
     */
    public static class PayTypeBen {
        private int aliPay;
        private int unionAliPay;
        private int unionWechatPay;
        private int cloudPay;

        public int getAliPay() {
            return aliPay;
        }

        public int getUnionAliPay() {
            return unionAliPay;
        }

        public int getUnionWechatPay() {
            return unionWechatPay;
        }

        public int getCloudPay() {
            return cloudPay;
        }
    }
}
