package com.video.v8090.shops.bean;

/**
 * 店铺状态查询: 200 已开店, 201 审核中, 202 未申请, 203 审核失败, 301 不合格, 300 用户不存在。
 */
public class QueryStoreShopsBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
