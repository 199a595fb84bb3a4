/*
 * Read-only holder for a code-lookup reply: status and msg as text, and obj, the ShopOrder the
 * scanned code belongs to.
 */
package com.video.v8090.shops.bean;

/**
 * 核销码查询 (sweepCode) 的结果: obj 是这个码所属的订单。
 */
public class VerificationGoodsBean {
    private String status;
    private String msg;
    private ShopOrder obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ShopOrder getObj() {
        return obj;
    }
}
