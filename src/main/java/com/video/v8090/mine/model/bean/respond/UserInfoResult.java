package com.video.v8090.mine.model.bean.respond;

/**
 * 用户信息 (getUserInfo) 的返回。
 */
public class UserInfoResult {
    private String status;
    private String msg;
    private UserInfo user;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfo getUser() {
        return user;
    }
}
