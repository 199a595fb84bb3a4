/*
 * Posts the caller's body to getAliPayInfo on the payment base URL and hands the raw response
 * string to the PaymentView: success on a successful call, error with the message otherwise, with
 * a progress indicator tied to the given activity.
 */
package com.video.v8090.help.impl;

import android.app.Activity;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.Constant;
import com.video.v8090.help.present.PaymentView;
import com.video.v8090.http.ApiService;

import okhttp3.RequestBody;

/**
 * 支付宝下单 (getAliPayInfo): 订单号、描述、标题和金额换来给支付宝的订单串, 交回 PaymentView。
 */
public class PaymentPresentImpl {
    private final PaymentView view;

    public PaymentPresentImpl(PaymentView view) {
        this.view = view;
    }

    /**
     * The body is built entirely by the caller; nothing is added or checked here.
     */
    public void loadData(RequestBody body, Activity activity) {
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlP).getApiService(ApiService.class).getAliPayInfo(body),
                new ProgressObserver<String>(activity) {
                    @Override
                    public void onSuccess(String json) {
                        view.success(json);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.error(msg);
                    }
                });
    }
}
