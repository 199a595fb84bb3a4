/*
 * Carries a status, a message, one UserInfo and that user's goods list, all read through getters
 * only; status is text, so callers compare it as a string.
 */
package com.video.v8090.mine.model.bean.respond;

import com.video.v8090.live.mode.Shopinggoods;

import java.util.List;

/**
 * 个人信息: 用户和他的商品。
 */
public class UserInfoResult {
    private String status;
    private String msg;
    private UserInfo user;
    private List<Shopinggoods.DataBean> goods;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfo getUser() {
        return user;
    }

    public List<Shopinggoods.DataBean> getGoods() {
        return goods;
    }
}
