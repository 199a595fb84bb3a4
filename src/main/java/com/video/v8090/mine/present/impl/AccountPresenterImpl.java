/*
 * Logs in with phone and password. login reads the account name, password and client id from the
 * ILoginView, adds the verification code and the fixed type, login-way and device values, wraps
 * the map with RequestUtil.getRequestData and Constant.defPage, and posts it as JSON. A
 * ProgressObserver bound to the given activity covers the request. The raw reply JSON goes to
 * loginResult; a failure only shows a toast, so the view is never told of it.
 */
package com.video.v8090.mine.present.impl;

import android.app.Activity;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.Constant;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.present.ipresenter.IAccountPresenter;
import com.video.v8090.mine.view.iview.ILoginView;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 账号密码登录: 把账号、密码、行为验证码发给服务器, 结果 (json) 交给 ILoginView.loginResult。
 */
public class AccountPresenterImpl implements IAccountPresenter {
    private final ILoginView mLoginView;

    public AccountPresenterImpl(ILoginView loginView) {
        mLoginView = loginView;
    }

    @Override
    public void login(Activity activity, String code) {
        Map<String, Object> map = new HashMap<>();
        // The view's getters are read once, when the request is built, so edits made after login
        // is called are not sent.
        map.put("phone", mLoginView.getAccountName());
        map.put("userPassword", mLoginView.getAccountPassword());
        map.put("code", code);
        map.put("type", "100");
        map.put("logWay", "1");
        map.put("logDevice", "2");
        map.put("clientId", mLoginView.getClientId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map, Constant.defPage)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).login(body), new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String json) {
                mLoginView.loginResult(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
