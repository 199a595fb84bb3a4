/*
 * Account reply holding status, msg, token and a UserInfo user.
 */
package com.video.v8090.mine.model.bean.respond;

/**
 * 登录、注册的返回: token 和用户信息。
 */
public class LoginIfoResult {
    private String status;
    private String msg;
    private String token;
    private UserInfo user;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }

    @Override
    public String toString() {
        // Leaves out token and user, so logging the bean does not print them.
        return "LoginIfoResult{status=" + status + ", msg=" + msg + "}";
    }
}
