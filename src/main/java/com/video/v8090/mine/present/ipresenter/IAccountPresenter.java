/*
 * Login entry point; AccountPresenterImpl sends code as the request's code field.
 */
package com.video.v8090.mine.present.ipresenter;

import android.app.Activity;

/**
 * 账号密码登录。code 是行为验证通过后得到的验证码。
 */
public interface IAccountPresenter {
    void login(Activity activity, String code);
}
