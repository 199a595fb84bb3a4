/*
 * AccountPresenterImpl reads the three getters once per login and passes the raw JSON back.
 */
package com.video.v8090.mine.view.iview;

/**
 * 登录页: 提供账号、密码、clientId, 接收登录结果 (json)。
 */
public interface ILoginView {
    String getAccountName();

    String getAccountPassword();

    String getClientId();

    void loginResult(String loginResult);
}
